package ixlavik.hanteng.app.android.ui.fragment;

import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import ixlavik.hanteng.app.android.R;
import ixlavik.hanteng.app.android.model.request.RequestType;
import ixlavik.hanteng.app.android.model.response.ServiceStatusResponse;
import ixlavik.hanteng.app.android.model.response.ServiceStatusResponse.ServiceStatus;
import ixlavik.hanteng.app.android.model.response.Vehicle.PayloadVehicleInfo;
import ixlavik.hanteng.app.android.model.response.Vehicle.VehicleStatus;
import ixlavik.hanteng.app.android.network.NetworkManager;
import ixlavik.hanteng.app.android.service.ControlInfo;
import ixlavik.hanteng.app.android.service.RealUserRequestEntry;
import ixlavik.hanteng.app.android.service.RequestEntryIF;

import java.util.Observable;
import java.util.Observer;

/**
 * Every screen: it observes the data store while resumed, takes the title bar's clicks, shows
 * and closes its dialogs, and runs the poll of a remote command or refresh. What a reply means
 * is judged by each screen in its own update().
 */
public abstract class BaseFragment extends Fragment implements Observer, View.OnClickListener {
	/** How long the poll of a run waits before each request. */
	private static final long DASHBOARD_DELAY = 2000;

	protected RequestEntryIF requestEntryIF = new RealUserRequestEntry();
	protected NetworkManager netManager = NetworkManager.getInstance();
	protected RemoteControlService remoteControlService = new RemoteControlService();
	/** The popup's cancel: closes the dialog. */
	protected View.OnClickListener defaultListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dismissDialog();
		}
	};

	private final Handler handler = new Handler(Looper.getMainLooper());
	private DialogFragment dialog;
	private ProgressDialogFragment ztDialog;
	private ControlInfo runInfo;
	private Runnable dashboardRun;

	public abstract void notifyStatusChange(VehicleStatus status);

	public abstract void noDataStatus();

	/** The title bar's refresh. */
	public abstract void sendRequest();

	/** Asked once each time the screen comes up. */
	public void sendStatusRequest() {
		requestEntryIF.sendGetVehicleStatusRequest();
	}

	/** Starts the poll of the current run; the text goes to the log. */
	public void beginRunDashboardPostDelayed(CharSequence message) {
		runDashboardPostDelayed(message);
	}

	@Override
	public void onResume() {
		super.onResume();
		netManager.getDataStore().addObserver(this);
		sendStatusRequest();
	}

	@Override
	public void onPause() {
		super.onPause();
		netManager.getDataStore().deleteObserver(this);
		removeDashboardRun();
	}

	@Override
	public void update(Observable observable, Object data) {
	}

	/** The title bar: back closes the screen, refresh asks again. */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_back) {
			getActivity().finish();
		} else if (v.getId() == R.id.title_refresh) {
			sendRequest();
		}
	}

	public void showInputDialog(DialogFragment newDialog) {
		dismissDialog();
		dialog = newDialog;
		dialog.show(getFragmentManager(), "dialog");
	}

	public void dismissDialog() {
		if (dialog != null) {
			dialog.dismissAllowingStateLoss();
			dialog = null;
		}
	}

	/** Closes the progress dialog of the command that the remote control service sent. */
	public void dismissZtDialog() {
		if (ztDialog != null) {
			ztDialog.dismissAllowingStateLoss();
			ztDialog = null;
		}
	}

	/** A new refresh run with its own progress dialog, or the given run when there is one. */
	public ControlInfo setControlTypeInfo(String title, ControlInfo info) {
		if (info == null) {
			info = new ControlInfo(new ProgressDialogFragment(title, null),
					RequestType.commandStatus);
		}
		return info;
	}

	/** Shows the refresh and asks the vehicle for its live status. */
	public void refrushRequest(ControlInfo info) {
		info.getProgressDialog().show(getFragmentManager(), "control");
		PayloadVehicleInfo user = netManager.getDataStore().getVehicleUserInfo();
		requestEntryIF.sendGetControlStatusRequest(user == null || user.getVehicleInfo() == null
				? null : user.getVehicleInfo().getVin());
	}

	/** The run of a command that the service accepted, behind the command's progress dialog. */
	public ControlInfo setVerfyControl(ServiceStatusResponse reply, String failText,
			boolean flag) {
		ControlInfo info = new ControlInfo(ztDialog, RequestType.getcommandstatusredis);
		verfyControlStatus(reply.getServiceStatus(), info, failText, flag);
		return info;
	}

	/**
	 * Starts polling the execution of the run that the service accepted. failText goes to the
	 * log; flag is not read, as each screen's own branches judge how a run ends.
	 */
	public void verfyControlStatus(ServiceStatus status, ControlInfo info, String failText,
			boolean flag) {
		info.setCustomerServiceId(status.getCustomerServiceId());
		runInfo = info;
		beginRunDashboardPostDelayed(failText);
	}

	/** Polls the current run's execution after each delay, until the run is stopped. */
	public void runDashboardPostDelayed(final CharSequence message) {
		removeDashboardRun();
		final ControlInfo info = runInfo;
		dashboardRun = new Runnable() {
			@Override
			public void run() {
				Log.i("dashboard", info.getCustomerServiceId() + ": " + message);
				if (info.getPollType() == RequestType.commandStatus) {
					requestEntryIF.sendGetCommand(info.getCustomerServiceId());
				} else {
					requestEntryIF.sendRedisCommand(info.getCustomerServiceId());
				}
				handler.postDelayed(this, DASHBOARD_DELAY);
			}
		};
		handler.postDelayed(dashboardRun, DASHBOARD_DELAY);
	}

	public void removeDashboardRun() {
		if (dashboardRun != null) {
			handler.removeCallbacks(dashboardRun);
			dashboardRun = null;
		}
	}

	/** Ends the run: stops its poll and closes its dialog. */
	public void clearRunParams(ControlInfo info) {
		removeDashboardRun();
		info.getProgressDialog().dismissAllowingStateLoss();
	}

	/** 1 marks the first view as the pressed one, 2 the second, 3 neither. */
	public void changeBg(int which, View on, View off) {
		on.setSelected(which == 1);
		off.setSelected(which == 2);
	}

	private void showZtDialog(String title) {
		dismissZtDialog();
		ztDialog = new ProgressDialogFragment(title, null);
		ztDialog.show(getFragmentManager(), "zt");
	}

	/** Sends the remote commands, each behind its progress dialog. */
	public class RemoteControlService {

		public void AirOpen() {
			showZtDialog("正在发送开空调指令...");
			requestEntryIF.sendAirOpenRequest();
		}

		public void AirClose() {
			showZtDialog("正在发送关空调指令...");
			requestEntryIF.sendAirCloseRequest();
		}

		public void WindowLock() {
			showZtDialog("正在发送升窗指令...");
			requestEntryIF.sendWindowLockRequest();
		}

		public void WindowUnlock() {
			showZtDialog("正在发送降窗指令...");
			requestEntryIF.sendWindowUnlockRequest();
		}
	}
}
