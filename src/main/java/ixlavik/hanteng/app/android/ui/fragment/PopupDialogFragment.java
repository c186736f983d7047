/*
 * A two-button alert dialog that passes each press on to a plain View listener, so callers can
 * reuse the same View.OnClickListener they use for other clicks.
 */
package ixlavik.hanteng.app.android.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

/**
 * A question with two answers; each button closes the popup and calls its listener.
 */
public class PopupDialogFragment extends DialogFragment {
	private String mMessage;
	/**
	 * These are string resource ids for the button labels, not the label texts.
	 */
	private int mOkText;
	private int mCancelText;
	private View.OnClickListener mOk;
	private View.OnClickListener mCancel;

	public PopupDialogFragment(String message, int okText, int cancelText,
			View.OnClickListener ok, View.OnClickListener cancel) {
		mMessage = message;
		mOkText = okText;
		mCancelText = cancelText;
		mOk = ok;
		mCancel = cancel;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The alert closes on either button. The pressed button's view goes to the
				// listener, and any press other than positive goes to cancel, so both listeners
				// must be non-null.
				View button = ((AlertDialog) dialog).getButton(which);
				(which == DialogInterface.BUTTON_POSITIVE ? mOk : mCancel).onClick(button);
			}
		};
		return new AlertDialog.Builder(getActivity()).setMessage(mMessage)
				.setPositiveButton(mOkText, listener)
				.setNegativeButton(mCancelText, listener).create();
	}
}
