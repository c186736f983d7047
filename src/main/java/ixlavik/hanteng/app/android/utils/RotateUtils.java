/*
 * Animates an ImageView in two stages: the rotation defined in the app's animation resource plays
 * first with a linear interpolator, and when it ends a second rotation swings the image from -120
 * degrees to the caller's angle about its centre and holds there.
 */
package ixlavik.hanteng.app.android.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import ixlavik.hanteng.app.android.R;

public class RotateUtils {
	public static Context context;
	public static ImageView imageview;
	/**
	 * Holds the latest second-stage rotation; it is replaced each time a first stage ends.
	 */
	public static RotateAnimation rotateanimation;
	public static void rotate(Context context, final float angle,
			final ImageView imageview) {
		Animation anindicator = AnimationUtils.loadAnimation(context,
				R.anim.rotate);
		LinearInterpolator lin = new LinearInterpolator();
		anindicator.setInterpolator(lin);
		if (anindicator != null) {
			imageview.startAnimation(anindicator);
			anindicator.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Once the intro animation finishes, rotate from -120 degrees to the target angle
					rotateanimation = new RotateAnimation(-120f, angle,
							Animation.RELATIVE_TO_SELF, 0.5f,
							Animation.RELATIVE_TO_SELF, 0.5f);
					rotateanimation.setDuration(1000);
					// Keeps the image at the target angle once the one-second turn ends instead of
					// snapping back.
					rotateanimation.setFillAfter(true);
					rotateanimation.setRepeatMode(Animation.REVERSE);
					imageview.setAnimation(rotateanimation);
					rotateanimation.start();
				}
			});
		}
	}

}
