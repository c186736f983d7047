package ixlavik.hanteng.app.android.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixlavik.hanteng.app.android.R;

/**
 * The title bar of every screen: back, the title (the layout's android:text) and refresh.
 */
public class TitleViews extends LinearLayout {

	public TitleViews(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.title_views, this);
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.text });
		((TextView) findViewById(R.id.title_text)).setText(a.getText(0));
		a.recycle();
	}

	/** The listener gets the clicks of back and refresh, told apart by their ids. */
	@Override
	public void setOnClickListener(OnClickListener l) {
		findViewById(R.id.title_back).setOnClickListener(l);
		findViewById(R.id.title_refresh).setOnClickListener(l);
	}
}
