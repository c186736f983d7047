/*
 * Shows the car's window state and sends remote window open and close commands, reacting to
 * replies that arrive as DataStore observer updates. The click handlers call remoteControlService
 * only after a status render or command reply has set isUpdate. A command reply marked OK stores a
 * ControlInfo, and command-status replies then poll until the vehicle reports EXECUTED or 45
 * seconds pass. After that a vehicle-status request is sent, and its reply reaches
 * notifyStatusChange, which redraws the icon, text and timestamp. The fields requestType,
 * controlInfo, isStop and mIsRefresh are shared across these callbacks and carry state from one
 * reply to the next.
 */
package ixlavik.hanteng.app.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ixlavik.hanteng.app.android.R;
import ixlavik.hanteng.app.android.SRApplication;
import ixlavik.hanteng.app.android.model.request.RequestType;
import ixlavik.hanteng.app.android.model.response.Vehicle.VehicleStatus;
import ixlavik.hanteng.app.android.network.NetworkManager;
import ixlavik.hanteng.app.android.service.ControlInfo;
import ixlavik.hanteng.app.android.service.DataStore;
import ixlavik.hanteng.app.android.ui.views.TitleViews;
import ixlavik.hanteng.app.android.utils.DateUtil;
import ixlavik.hanteng.app.android.utils.StringUtil;
import ixlavik.hanteng.app.android.utils.ToastUtil;

import java.util.Calendar;
import java.util.Observable;

public class CarControlEngineWindowFragment extends BaseFragment{
	
	//标题栏
	private TitleViews titleview;
	//窗户
	private ImageView window_status;
	private TextView window_txt;
	private TextView window_time;
	public View window_close_view;
	public View window_open_view;
	/**
	 * Holds the kind of command whose outcome notifyStatusChange should announce with a toast; it
	 * is set to null once announced and on resume.
	 */
	private RequestType requestType;
	/**
	 * Tracks the command in flight (start time and progress dialog); it is passed to
	 * clearRunParams when a reply ends the command.
	 */
	private ControlInfo controlInfo;
	/**
	 * True while the fragment is paused or stopped, so update and notifyStatusChange ignore
	 * replies and show no toasts or view changes.
	 */
	private boolean isStop = true;
	/**
	 * Gates both click handlers: taps do nothing until a status render or a lock/unlock reply has
	 * set it.
	 */
	private boolean isUpdate = false;
	private boolean mIsWaiting = false;
	private boolean mIsWindowOpen = false;
	/**
	 * Set when a refresh reply is OK, so the next non-EXECUTED command status clears it once
	 * instead of warning about the windows.
	 */
	private boolean mIsRefresh = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.car_control_engine_window, null);
		init(view);
		return view;
	}

	private void init(View view){
		titleview=(TitleViews)view.findViewById(R.id.titleview);
		
		window_status=(ImageView)view.findViewById(R.id.window_status);
		window_txt=(TextView)view.findViewById(R.id.window_txt);
		window_time=(TextView)view.findViewById(R.id.window_time);
		window_close_view =view.findViewById(R.id.window_close_view);
	    window_open_view =view.findViewById(R.id.window_open_view);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		
		// The close button calls WindowLock and passes 2 to changeBg; the open button below calls
		// WindowUnlock and passes 1.
		window_close_view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(isUpdate){
				   remoteControlService.WindowLock();
				   changeBg(2, window_open_view, window_close_view);
				}
			}
		});
		
		window_open_view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(isUpdate){
					remoteControlService.WindowUnlock();
					changeBg(1, window_open_view, window_close_view);
				}
			}
		});
		
		titleview.setOnClickListener(this);
		
		super.onViewCreated(view, savedInstanceState);
	}
	
	@Override
	public void onResume() {
		// Clearing the pending type before rendering cached data keeps a command from a previous
		// visit from producing a result toast now.
		requestType = null;
		super.onResume();
		isStop = false;
		// Passing null data takes the else branch, which draws the cached vehicle status or shows
		// unknown values.
		update(NetworkManager.getInstance().getDataStore(), null);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		isStop = true;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		isStop = true;
	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		// Replies from other observables, or any reply while stopped, are dropped.
		if(observable instanceof DataStore && !isStop){
			DataStore dataStatus=(DataStore)observable;
			
			if(data != null && data instanceof DataStore.TransferData){
				DataStore.TransferData transferData=(DataStore.TransferData)data;
				switch (transferData.type) {
				case realSearch:
					// Refresh reply: OK hands the service status to verfyControlStatus; REJECT,
					// any other status or a missing status chain ends the command with a toast.
					if(controlInfo != null 
					&& dataStatus.getRealSearchServiceStatus() != null
					&& dataStatus.getRealSearchServiceStatus().getServiceStatus() != null 
					&& dataStatus.getRealSearchServiceStatus().getServiceStatus().getStatus() != null){
						if(dataStatus.getRealSearchServiceStatus().getServiceStatus().getStatus().equals("OK")){
							mIsRefresh = true;
							verfyControlStatus(dataStatus.getRealSearchServiceStatus().getServiceStatus(), controlInfo, "刷新失败。", false);
						}
						else if(dataStatus.getRealSearchServiceStatus().getServiceStatus().getStatus().equals("REJECT")){
							clearRunParams(controlInfo);
							ToastUtil.show(R.string.reject);
						}
						else{
							clearRunParams(controlInfo);
							ToastUtil.show("指令失败");
						}
					}else{
						clearRunParams(controlInfo);
						ToastUtil.show("服务器没有响应,指令失败");
					}
					
					break;
					
				case vehicleStatus:
					if(dataStatus.getVehicleStatus() != null){
					   notifyStatusChange(dataStatus.getVehicleStatus());
					}
					else{
					   ToastUtil.show("获取状态失败");
					}
					
					// A vehicle-status reply always ends any running command, whether or not the
					// status could be shown.
					if(controlInfo != null){
						clearRunParams(controlInfo);
					}
					
					break;
					
				case windowUnlock:
					// A lock or unlock reply enables the buttons and sets requestType before its
					// status is checked. Only an OK status creates a new controlInfo; other
					// statuses just close the dialog.
					isUpdate = true;
					requestType = RequestType.windowLock;
					if(dataStatus.getWindowUnLockServiceStatus()!=null
					&& dataStatus.getWindowUnLockServiceStatus().getServiceStatus()!=null 
					&& dataStatus.getWindowUnLockServiceStatus().getServiceStatus().getStatus()!=null){
						if(dataStatus.getWindowUnLockServiceStatus().getServiceStatus().getStatus().equals("OK")){
							controlInfo = setVerfyControl(dataStatus.getWindowUnLockServiceStatus(), "降窗失败。", false);
						}
						else if(dataStatus.getWindowUnLockServiceStatus().getServiceStatus().getStatus().equals("REJECT")){
							dismissZtDialog();
							ToastUtil.show(R.string.reject);
						}
						else{
							dismissZtDialog();
							ToastUtil.show("指令失败");
						}
					}
					else{
						dismissZtDialog();
						ToastUtil.show("指令失败");
					}
					
					break;
					
				case windowLock:
					isUpdate = true;
					requestType = RequestType.windowUnlock;
					if(dataStatus.getWindowLockServiceStatus()!=null
						&& dataStatus.getWindowLockServiceStatus().getServiceStatus()!=null 
						&& dataStatus.getWindowLockServiceStatus().getServiceStatus().getStatus()!=null){
						if(dataStatus.getWindowLockServiceStatus().getServiceStatus().getStatus().equals("OK")){
							controlInfo = setVerfyControl(dataStatus.getWindowLockServiceStatus(), "升窗失败。", false);
						}
						else if(dataStatus.getWindowLockServiceStatus().getServiceStatus().getStatus().equals("REJECT")){
							dismissZtDialog();
							ToastUtil.show(R.string.reject);
						}
						else{
							dismissZtDialog();
							ToastUtil.show("指令失败");
						}
					}
					else{
						dismissZtDialog();
						ToastUtil.show("指令失败");
					}
					
					break;
					
				case commandStatus:
					
					changeBg(3, window_open_view, window_close_view);
					
					// Timeout check against the command start: for example, 46 seconds passes and
					// the vehicle status is fetched, while exactly 45 keeps waiting.
					if(controlInfo != null && DateUtil.getIntervalCalendarSeconds(Calendar.getInstance(), controlInfo.getBeginCal()) > 45){
						if (controlInfo != null) {
							((ProgressDialogFragment)controlInfo.getProgressDialog()).setMTitle("远程操作超时,正在获取上次状态");
						}
						//获取新状态
						removeDashboardRun();
						// The vehicle-status reply comes back as the vehicleStatus case, which
						// redraws and ends the command.
						requestEntryIF.sendGetVehicleStatusRequest();
					}
					else{
						if(dataStatus.getGetCommand() != null && dataStatus.getGetCommand().getServiceStatus() != null && dataStatus.getGetCommand().getServiceStatus().getExecution() != null){
							if(dataStatus.getGetCommand().getServiceStatus().getExecution().equals("EXECUTED")){
								if (controlInfo != null) {
									((ProgressDialogFragment)controlInfo.getProgressDialog()).setMTitle("操作已执行，正读取结果...");
								}
								removeDashboardRun();
								requestEntryIF.sendGetVehicleStatusRequest();
							}
							else{
								if (controlInfo != null) {
									clearRunParams(controlInfo);
								}
								// A refresh that ends without EXECUTED stays silent once, and the
								// flag is reset here.
								if (!mIsRefresh) {
									ToastUtil.show("指令操作异常，请关注车窗状态");
								}
								else {
									mIsRefresh = false;
								}
							}
						}
						else{
							if (controlInfo != null) {
								clearRunParams(controlInfo);
							}
							if (!mIsRefresh) {
								ToastUtil.show("指令操作异常，请关注车窗状态");
							}
							else {
								mIsRefresh = false;
							}
						}
					}
					break;
					
				case getcommandstatusredis:
					changeBg(3, window_open_view, window_close_view);
					// Same timeout rule as the commandStatus case, but this reply also tells apart
					// WAITING, TIMEOUT and WORKING.
					if(controlInfo != null && DateUtil.getIntervalCalendarSeconds(Calendar.getInstance(), controlInfo.getBeginCal()) > 45){
						if (controlInfo != null) {
							((ProgressDialogFragment)controlInfo.getProgressDialog()).setMTitle("远程操作超时,正在获取上次状态");
						}
						//获取新状态
						removeDashboardRun();
						requestEntryIF.sendGetVehicleStatusRequest();
					}
					else{
						if(dataStatus.getGetCommand() != null 
						&& dataStatus.getGetCommand().getServiceStatus() != null 
						&& dataStatus.getGetCommand().getServiceStatus().getExecution() != null){
							if(dataStatus.getGetCommand().getServiceStatus().getExecution().equals("EXECUTED")){
								if (controlInfo != null) {
									((ProgressDialogFragment)controlInfo.getProgressDialog()).setMTitle("操作已执行，正读取结果...");
								}
								removeDashboardRun();
								requestEntryIF.sendGetVehicleStatusRequest();
								mIsWaiting = false;
							}
							else{
								// WAITING and WORKING only retitle the progress dialog and keep
								// the command running, so later polls can still finish it.
								if(dataStatus.getGetCommand().getServiceStatus().getExecution().equals("WAITING")){
									if (controlInfo != null) {
										((ProgressDialogFragment)controlInfo.getProgressDialog()).setMTitle("车辆已接受，正执行操作…");
									}
									
								}
								else if(dataStatus.getGetCommand().getServiceStatus().getExecution().equals("TIMEOUT")){
									if (controlInfo != null) {
										clearRunParams(controlInfo);
									}
									ToastUtil.show("指令操作异常，请关注车窗状态");
									mIsWaiting = false;
								}
								else if(dataStatus.getGetCommand().getServiceStatus().getExecution().equals("WORKING")){
									if (controlInfo != null) {
										((ProgressDialogFragment)controlInfo.getProgressDialog()).setMTitle("正在执行...");
									}
									
									mIsWaiting = false;
								}
								else{
									if (controlInfo != null) {
										clearRunParams(controlInfo);
									}
									ToastUtil.show("操作失败,请重试");
								}
							}
						}
						else{
							if (controlInfo != null) {
								clearRunParams(controlInfo);
							}
							ToastUtil.show("服务器没有响应,指令失败");
							mIsWaiting = false;
						}
					}
					break;
					
				case authenticate:
					if(dataStatus.getAuthenticateResponse() != null){
						dataStatus.getAuthenticateResponse().getToken();
					}
					
					break;
					
				default:
					break;
				}
			}else{
				// With no reply payload, cached vehicle status is drawn if present, otherwise the
				// unknown state.
				if(dataStatus.getVehicleStatus() != null){
				   notifyStatusChange(dataStatus.getVehicleStatus());
				}else{
				   noDataStatus();
				}
			}
		}
	}

	@Override
	public void notifyStatusChange(VehicleStatus vechiclestatus) {
		// Any status render ends a running command before the result is judged.
		if(controlInfo != null){
			clearRunParams(controlInfo);
		}
		if (vechiclestatus.getWindows() != null) {
			// A result toast is shown only once per command, because requestType is cleared at the
			// end of this block.
			if(requestType != null && !isStop){
				if(vechiclestatus.getControlStatus()!=null){
					if(requestType.equals(RequestType.windowLock)){
						// After a lock-type result, openWindows equal to 1 is reported as success
						// and clears the app-wide open flag used below.
						if(vechiclestatus.getControlStatus().getOpenWindows() == 1){
							ToastUtil.show("操作成功");
							SRApplication.getInstance().mIsWindowsOpen = false;
						}
						else{
							ToastUtil.show("操作失败");
						}
					}
					else if(requestType.equals(RequestType.windowUnlock)){
						// After an unlock-type result, closeWindows equal to 0 is reported as
						// failure and any other value as success.
						if(vechiclestatus.getControlStatus().getCloseWindows() == 0){
							ToastUtil.show("操作失败");
						}
						else{
							ToastUtil.show("操作成功");
						}
					}
				}
				else if(!requestType.equals(RequestType.realSearch)){
					ToastUtil.show("操作失败");
				}
				requestType = null;
			}
			
			// The window is drawn closed only when the vehicle reports it shut and the app-wide
			// flag is false. If either says open, the open image and text are shown.
			if(!vechiclestatus.getWindows().getWindowStatus() && !SRApplication.getInstance().mIsWindowsOpen){
				window_status.setImageResource(R.drawable.window_lock);
				window_txt.setText("关闭");
			}else{
				window_status.setImageResource(R.drawable.window_unlock);
				window_txt.setText("开启");
			}
			
			
			// An empty or null timestamp leaves the previously shown time in place.
			if(!StringUtil.isNullOrEmpty(vechiclestatus.getWindows().getTimestamp())){
				window_time.setText(vechiclestatus.getWindows().getTimestamp());
			}
		}
		
		// Set even when the vehicle reports no window data, so the buttons become usable after any
		// status reply.
		isUpdate = true;
	}

	@Override
	public void sendRequest() {
		// Only the connectivity check is used from this new instance; the refresh itself goes
		// through refrushRequest.
		NetworkManager netManager = new NetworkManager();
		
		if(!(netManager.isNetworkConnected()))
		{
			ToastUtil.show("请检查您的网络是否连接");
		}else{
			//刷新
			requestType = RequestType.realSearch;
			// Marks the request as a refresh so its later reply and status render do not show a
			// lock or unlock result toast.
			controlInfo = setControlTypeInfo(getString(R.string.refreshing), null);
			refrushRequest(controlInfo);
		}
	}
	
	@Override
	public void noDataStatus() {
		// Ends any running command and replaces the window text and time with the unknown string;
		// the icon is left as it was.
		if(controlInfo != null){
			clearRunParams(controlInfo);
		}
		window_txt.setText(getString(R.string.unknow));
		window_time.setText(getString(R.string.unknow));
	}
}
