/*
 * Last step of user registration: it reads a username, a password, its confirmation and a PIN, and
 * asks the user to confirm in a popup. It then validates the fields and sends a customer-register
 * request with the VIN taken from the hosting activity's intent. The answer comes back through
 * update, which the shared DataStore observable drives. On a customerRegister result the progress
 * dialog closes, and a nested status of "OK" opens the success activity, while any other status
 * shows the server's failure text.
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
import ixlavik.hanteng.app.android.ui.UserRegistOkActivity;
import ixlavik.hanteng.app.android.ui.views.TitleViews;
import ixlavik.hanteng.app.android.utils.ToastUtil;

import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRegistFourFragment extends BaseFragment {

	/** 标题栏 */
	private TitleViews titleview;
	/** 注册完成按钮 */
	private Button btn_register_next;
	/** 用户名、密码、密码确认、PIN码栏 */
	private EditText et_username, et_userpass, et_userpass_confirm, et_pin;
	/**
	 * VIN read once from the activity intent extra "vin" and passed unchanged to the register
	 * request.
	 */
	private String vins;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		/** 用户注册页、第四步 */
		View rootView = inflater.inflate(R.layout.user_registerfour, null);
		init(rootView);
		return rootView;
	}

	private void init(View view) {
		vins = (String) getActivity().getIntent().getSerializableExtra("vin");
		titleview = (TitleViews) view.findViewById(R.id.titleview);
		btn_register_next = (Button) view
				.findViewById(R.id.btn_register_next);
		et_username = (EditText) view
				.findViewById(R.id.et_username);
		et_userpass = (EditText) view
				.findViewById(R.id.et_userpass);
		et_userpass_confirm = (EditText) view
				.findViewById(R.id.et_userpass_confirm);
		et_pin = (EditText) view.findViewById(R.id.et_pin);
		btn_register_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the confirm button of the popup runs checkRegister; the back button gets
				// the shared defaultListener.
				showInputDialog(new PopupDialogFragment("请确认注册信息",
						R.string.yesinfo, R.string.backinfo,
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								checkRegister();
							}
						},
						defaultListener));
			}
		});
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The fragment itself handles clicks on the title bar.
		titleview.setOnClickListener(this);
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Replays the current DataStore with null data, so the switch below is skipped.
		update(NetworkManager.getInstance().getDataStore(), null);
	}

	@Override
	public void notifyStatusChange(VehicleStatus status) {

	}

	@Override
	public void sendRequest() {

	}

	@Override
	public void noDataStatus() {

	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		if (observable instanceof DataStore) {
			DataStore dataStore = (DataStore) observable;
			// 数据源中数据发生变化时，进行处理
			if (data != null && data instanceof DataStore.TransferData) {
				DataStore.TransferData transferData = (DataStore.TransferData) data;
				// Only customerRegister results are acted on; other transfer types fall through to
				// default and are ignored.
				switch (transferData.type) {
				case customerRegister:
					dismissDialog();
					// A request that reached no answer comes back with no payload, only the error
					// text.
					if (transferData.model.getPayload() == null) {
						ToastUtil.show(transferData.model.getMessage());
						break;
					}
					try {
						// The payload's "ServiceStatus" field holds a JSON string that is parsed a
						// second time. Both "status" and "failureDescription" must be present, or
						// the JSONException skips both branches and only the server error is shown
						// after the dialog closes.
						JSONObject object = new JSONObject(
								transferData.model.getPayload());
						String ServiceStatus = object.getString("ServiceStatus");
						JSONObject status = new JSONObject(ServiceStatus);
						String status1 = status.getString("status");
						String failureDescription = status.getString("failureDescription");
						// Case-sensitive match against "OK"; any other value, including an empty
						// one, is treated as a failure.
						if(status1.equals("OK")) {
							ToastUtil.show("注册成功！");
							Intent intent = new Intent(getActivity(), UserRegistOkActivity.class);
							startActivity(intent);
						}else {
							ToastUtil.show(failureDescription);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						ToastUtil.show(getString(R.string.server_error));
					}
					
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * 检查提交项
	 */
	private boolean check() {
		return true;
	}

	/** 注册最后一步提交 */
	public void checkRegister() {
		// Fields are checked in this order, and the first failing one shows a toast and stops;
		// text is not trimmed, so spaces alone pass the empty checks.
		String username = et_username.getText().toString();
		String userpass = et_userpass.getText().toString();
		String userpass_confirm = et_userpass_confirm.getText().toString();
		String pin = et_pin.getText().toString();
		if (TextUtils.isEmpty(username)) {
			ToastUtil.show("用户名不能为空");
			return;
		}
		// No return here, but every later check sits in the else branch, so an empty password
		// still ends the method without a request.
		if (TextUtils.isEmpty(userpass)) {
			ToastUtil.show("密码不能为空");
		} else {
			if (TextUtils.isEmpty(userpass_confirm)) {
				ToastUtil.show("确认密码不能为空");
				return;
			}
			if (!userpass.equals(userpass_confirm)) {
				ToastUtil.show("两次输入的密码不一致");
				return;
			}
			if (TextUtils.isEmpty(pin)) {
				ToastUtil.show("PIN码不能为空");
				return;
			}
			// The network is checked only after all fields pass.
			if (!netManager.isNetworkConnected()) {
				ToastUtil.show("请检查您的网络是否连接");
			} else {
				// The progress dialog opens before the request is sent and is closed in update
				// when the customerRegister result arrives.
				showInputDialog(new ProgressDialogFragment("正在验证，请稍后...", null));
				requestEntryIF.sendCustomerRegisterRequest(vins, username, userpass, pin);
			}
		}
	}

	@Override
	public void sendStatusRequest() {

	}

	@Override
	public void beginRunDashboardPostDelayed(CharSequence msg) {
		// Delegates straight to the base class's delayed dashboard runner with the given message.
		runDashboardPostDelayed(msg);
	}

}
