/*
 * Runs the first step of phone registration: the user enters a phone number, asks for an SMS code,
 * then submits that code to be checked. Each button click runs its checks in a fixed order, shows
 * a toast for the first one that fails, and only when all pass shows a progress dialog and sends a
 * request through requestEntryIF. Replies come back through update as DataStore notifications
 * tagged with the request type. Each reply closes the dialog, reads a status object nested inside
 * the payload, and toasts the result. A successful code check opens UserRegistTwoActivity and
 * passes the phone number along.
 */
package ixlavik.hanteng.app.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import ixlavik.hanteng.app.android.R;
import ixlavik.hanteng.app.android.model.request.RequestType;
import ixlavik.hanteng.app.android.model.response.Vehicle.VehicleStatus;
import ixlavik.hanteng.app.android.network.NetworkManager;
import ixlavik.hanteng.app.android.service.DataStore;
import ixlavik.hanteng.app.android.ui.UserRegistTwoActivity;
import ixlavik.hanteng.app.android.ui.views.TitleViews;
import ixlavik.hanteng.app.android.utils.ToastUtil;

import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRegistFragment extends BaseFragment{
	private Button btn_register_next, btn_register_getverfynum;
	private EditText register_phonenum, register_verfiynum;
	private TitleViews titleview;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.user_register, null);
		// Views are bound here, before onViewCreated runs, because onViewCreated uses titleview
		// and would fail if it were still unset.
		init(view);
		return view;
	}
	
	
	private void init(View view){
		titleview = (TitleViews) view.findViewById(R.id.titleview);
		btn_register_next = (Button) view.findViewById(R.id.btn_register_next);
		btn_register_getverfynum = (Button) view.findViewById(R.id.btn_register_getverfynum);
		register_phonenum = (EditText) view.findViewById(R.id.register_phonenum);
		register_verfiynum = (EditText) view.findViewById(R.id.register_verfiynum);
		btn_register_getverfynum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkRegisterPhone();
			}
		});
		btn_register_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkRegister();			}
		});
		
	}
	
	public void checkRegisterPhone(){
		String phoneNum = register_phonenum.getText().toString();
		if (TextUtils.isEmpty(phoneNum)) {
			ToastUtil.show("手机号不能为空");
		} else if (phoneNum.length() != 11) {
			ToastUtil.show("请输入正确的手机号");
		} else if (!netManager.isNetworkConnected()) {
			ToastUtil.show("请检查您的网络是否连接");
		} else {
			// The dialog stays up until update receives the sendValidCode reply and dismisses it.
			showInputDialog(new ProgressDialogFragment("正在发送短信，请稍后...",
					null));
			requestEntryIF.sendValidCodeRequest(phoneNum);
		}
	}
	/**
	 * Uses the same checks as checkRegisterPhone and adds a non-empty code check before the
	 * network check, so an empty code is reported even when offline.
	 */
	public void checkRegister() {
		 String phoneNum = register_phonenum.getText().toString();
		 String verfiyNum = register_verfiynum.getText().toString();
		if (TextUtils.isEmpty(phoneNum)) {
			ToastUtil.show("手机号不能为空");
		} else if (phoneNum.length() != 11) {
			ToastUtil.show("请输入正确的手机号");
		} else if (TextUtils.isEmpty(verfiyNum)) {
			ToastUtil.show("验证码不能为空");
		} else if (!netManager.isNetworkConnected()) {
			ToastUtil.show("请检查您的网络是否连接");
		} else {
			showInputDialog(new ProgressDialogFragment("正在验证，请稍后...",
					null));
			requestEntryIF.sendTestCodeRequest(phoneNum, verfiyNum);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Passing this requires the fragment to be a View.OnClickListener. No onClick is declared
		// here, so the handler comes from the supertype.
		titleview.setOnClickListener(this);
		super.onViewCreated(view, savedInstanceState);
	}
	@Override
	public void onResume() {
		super.onResume();
		// Passing null data lets super.update run, while the body below ignores null data, so
		// resuming never shows a toast or navigates.
		update(NetworkManager.getInstance().getDataStore(), null);
	}
	
	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		if (observable instanceof DataStore) {
			DataStore store = (DataStore) observable;
			if (data != null) {
				if (data instanceof DataStore.TransferData) {
					DataStore.TransferData transferData = (DataStore.TransferData) data;
					// Only the two code requests are handled; any other request type is ignored
					// here.
					switch (transferData.type) {
					case sendValidCode:
						dismissDialog();
						// A request that reached no answer comes back with no payload, only the
						// error text.
						if (transferData.model.getPayload() == null) {
							ToastUtil.show(transferData.model.getMessage());
							break;
						}
						try {
							JSONObject jsonnum = new JSONObject(transferData.model.getPayload());
							// The ServiceStatus value is fetched as text and parsed again. For
							// example, {"ServiceStatus":"{\"status\":\"OK\"}"} gives status OK.
							String serviceStatus = jsonnum.getString("ServiceStatus");
							JSONObject jsonstatus = new JSONObject(serviceStatus);
							String status = jsonstatus.getString("status");
							// Any status other than OK shows the service's reason.
							if(status.equals("OK")){
								ToastUtil.show("短信验证码发送成功");
							}else{
								ToastUtil.show(jsonstatus.optString("failureDescription"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
							ToastUtil.show(getString(R.string.server_error));
						}
						break;
						
					case testValidCode:
						dismissDialog();
						// A request that reached no answer comes back with no payload, only the
						// error text.
						if (transferData.model.getPayload() == null) {
							ToastUtil.show(transferData.model.getMessage());
							break;
						}
						try {
							JSONObject jsonnum = new JSONObject(transferData.model.getPayload());
							String serviceStatus = jsonnum.getString("ServiceStatus");
							JSONObject jsonstatus = new JSONObject(serviceStatus);
							String status = jsonstatus.getString("status");
							// getString throws when the key is absent; the catch then shows the
							// server error and skips navigation, even for an OK status.
							String failureDescription = jsonstatus.getString("failureDescription");		
							if(status.equals("OK")){
								ToastUtil.show("验证成功");
								// The number is read from the field when the reply arrives, so any
								// edits made while waiting change what is passed on.
								String phoneNum = register_phonenum.getText().toString();
								Intent intent = new Intent(getActivity(), UserRegistTwoActivity.class);
								Bundle bundle = new Bundle();
								// The number goes under the key "phoneNum", and the next activity
								// has to read that same key.
								bundle.putSerializable("phoneNum", phoneNum);
								intent.putExtras(bundle);
								startActivity(intent);
							}else{
								ToastUtil.show(failureDescription);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							ToastUtil.show(getString(R.string.server_error));
						}
						break;
					
					}
				}
			}
		}
	}

	@Override
	public void noDataStatus() {
	}

	private boolean check() {
		return true;
	}

	@Override
	public void notifyStatusChange(VehicleStatus status) {
	}
	@Override
	public void sendRequest() {
		String phoneNum = register_phonenum.getText().toString();
		// Re-sends the code request with the field's current text, without the checks or progress
		// dialog that checkRegisterPhone adds.
		requestEntryIF.sendValidCodeRequest(phoneNum);
	}

	@Override
	public void sendStatusRequest() {
	}

	
	@Override
	public void beginRunDashboardPostDelayed(CharSequence message) {
		// Hands the message straight to the inherited runDashboardPostDelayed.
		runDashboardPostDelayed(message);
	}
}
