/*
 * Shows an indeterminate progress dialog built from a title and message fixed at construction, and
 * setMTitle can change the title afterwards.
 */
package ixlavik.hanteng.app.android.ui.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * A spinning progress dialog whose title tells how far a request has come.
 */
public class ProgressDialogFragment extends DialogFragment {
	private String mTitle;
	private String mMessage;

	public ProgressDialogFragment(String title, String message) {
		mTitle = title;
		mMessage = message;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ProgressDialog dialog = new ProgressDialog(getActivity());
		dialog.setTitle(mTitle);
		dialog.setMessage(mMessage);
		dialog.setIndeterminate(true);
		return dialog;
	}

	public void setMTitle(String title) {
		mTitle = title;
		// Before onCreateDialog has run, only the stored title changes, and the dialog takes it up
		// when it is built.
		if (getDialog() != null) {
			getDialog().setTitle(title);
		}
	}
}
