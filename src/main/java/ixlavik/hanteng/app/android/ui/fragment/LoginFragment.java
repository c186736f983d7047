/*
 * Signs the user in. The login button shows a progress dialog and sends the typed name and
 * password. While the screen is resumed it observes the data store, and the login reply arrives
 * there through update(). A payload that parses to a status of OK opens the home screen. Any other
 * reply closes the dialog and shows the failure text as a toast. The register button opens the
 * registration screen.
 */
package ixlavik.hanteng.app.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;

import ixlavik.hanteng.app.android.R;
import ixlavik.hanteng.app.android.model.response.ServiceStatusResponse;
import ixlavik.hanteng.app.android.model.response.Vehicle.VehicleStatus;
import ixlavik.hanteng.app.android.service.DataStore;
import ixlavik.hanteng.app.android.ui.MainActivity;
import ixlavik.hanteng.app.android.ui.UserRegistActivity;
import ixlavik.hanteng.app.android.ui.views.TitleViews;
import ixlavik.hanteng.app.android.utils.ToastUtil;

import java.util.Observable;

/**
 * Sign-in: the reply stores the token, the user id and the vehicle that later requests carry.
 */
public class LoginFragment extends BaseFragment {
	private TitleViews titleview;
	private EditText login_username, login_userpass;
	private Button btn_login;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.user_login, null);
		titleview = (TitleViews) view.findViewById(R.id.titleview);
		login_username = (EditText) view.findViewById(R.id.login_username);
		login_userpass = (EditText) view.findViewById(R.id.login_userpass);
		btn_login = (Button) view.findViewById(R.id.btn_login);
		btn_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendRequest();
			}
		});
		view.findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), UserRegistActivity.class));
			}
		});
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The title bar sends back and refresh to BaseFragment.onClick, and refresh here calls
		// sendRequest(), which resends the login.
		titleview.setOnClickListener(this);
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void sendRequest() {
		// showInputDialog closes any dialog still open first, so pressing login twice leaves only
		// one progress dialog.
		showInputDialog(new ProgressDialogFragment("正在登录，请稍后...", null));
		requestEntryIF.sendLoginRequest(login_username.getText().toString(),
				login_userpass.getText().toString());
	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		if (observable instanceof DataStore && data instanceof DataStore.TransferData) {
			DataStore.TransferData transferData = (DataStore.TransferData) data;
			switch (transferData.type) {
			case login:
				dismissDialog();
				// The payload is JSON text inside the base model. Gson gives null for a null or
				// empty payload, and the next check then shows the model's own message instead.
				ServiceStatusResponse reply = new Gson().fromJson(
						transferData.model.getPayload(), ServiceStatusResponse.class);
				if (reply == null || reply.getServiceStatus() == null) {
					ToastUtil.show(transferData.model.getMessage());
				} else if ("OK".equals(reply.getServiceStatus().getStatus())) {
					// Only the exact text OK counts as success, and putting the literal first
					// keeps a null status from throwing.
					ToastUtil.show("登录成功");
					startActivity(new Intent(getActivity(), MainActivity.class));
				} else {
					ToastUtil.show(reply.getServiceStatus().getFailureDescription());
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Left empty so that resuming this screen only joins the data store's observers and sends no
	 * vehicle status request.
	 */
	@Override
	public void sendStatusRequest() {
	}

	@Override
	public void notifyStatusChange(VehicleStatus status) {
	}

	@Override
	public void noDataStatus() {
	}
}
