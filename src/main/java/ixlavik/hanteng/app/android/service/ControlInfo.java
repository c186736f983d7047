package ixlavik.hanteng.app.android.service;

import android.app.DialogFragment;

import ixlavik.hanteng.app.android.model.request.RequestType;

import java.util.Calendar;

/**
 * One remote command or refresh, from the time it began: its progress dialog, and what the poll
 * of its execution asks for.
 */
public class ControlInfo {
	private final DialogFragment progressDialog;
	private final RequestType pollType;
	private final Calendar beginCal = Calendar.getInstance();
	private String customerServiceId;

	/**
	 * @param pollType commandStatus for a refresh, getcommandstatusredis for a command
	 */
	public ControlInfo(DialogFragment progressDialog, RequestType pollType) {
		this.progressDialog = progressDialog;
		this.pollType = pollType;
	}

	public DialogFragment getProgressDialog() {
		return progressDialog;
	}

	public Calendar getBeginCal() {
		return beginCal;
	}

	public RequestType getPollType() {
		return pollType;
	}

	public String getCustomerServiceId() {
		return customerServiceId;
	}

	public void setCustomerServiceId(String customerServiceId) {
		this.customerServiceId = customerServiceId;
	}
}
