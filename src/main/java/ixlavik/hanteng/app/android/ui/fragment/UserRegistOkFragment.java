/*
 * Shows the screen that follows a registration form, with a button that opens LoginActivity. As a
 * DataStore observer, it handles customerRegister results by dismissing the dialog and reading a
 * nested ServiceStatus JSON from the payload. On status "OK" it toasts success and opens
 * LoginActivity; otherwise it toasts the server's failure text. The views are found in
 * onCreateView before onViewCreated wires the title click. The status and request callbacks are
 * empty.
 */
package ixlavik.hanteng.app.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ixlavik.hanteng.app.android.R;
import ixlavik.hanteng.app.android.model.request.RequestType;
import ixlavik.hanteng.app.android.model.response.Vehicle.VehicleStatus;
import ixlavik.hanteng.app.android.network.NetworkManager;
import ixlavik.hanteng.app.android.service.DataStore;
import ixlavik.hanteng.app.android.ui.LoginActivity;
import ixlavik.hanteng.app.android.ui.views.TitleViews;
import ixlavik.hanteng.app.android.utils.ToastUtil;

import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRegistOkFragment extends BaseFragment {

	private TitleViews titleview;
	private Button btn_register_next;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates with no parent, so the container's layout params are not applied here.
		View root = inflater.inflate(R.layout.user_registerok, null);
		init(root);
		return root;
	}
	private void init(View view) {
		titleview = (TitleViews) view.findViewById(R.id.titleview);
		btn_register_next = (Button) view.findViewById(R.id.btn_register_next);
		btn_register_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(getActivity(), LoginActivity.class);
				startActivity(intent);
			}
		});


	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Works only because Android calls onCreateView, and so init, before this; otherwise
		// titleview would still be null.
		titleview.setOnClickListener(this);
		super.onViewCreated(view, savedInstanceState);
	}

    @Override
    public void onResume() {
        super.onResume();
        // With null data, update returns right after super.update, so this only runs the base
        // class refresh.
        update(NetworkManager.getInstance().getDataStore(),null);
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        if(observable instanceof DataStore){
            DataStore dataStore = (DataStore) observable;
            if (data == null) return;

            if (!(data instanceof DataStore.TransferData)) return;

            DataStore.TransferData transferData = (DataStore.TransferData) data;

            switch (transferData.type) {
                case customerRegister:
                    dismissDialog();

                    try {
                        // ServiceStatus comes as a JSON string inside the payload, so it is parsed
                        // a second time; for example {"status":"OK","failureDescription":"none"}
                        // gives status OK.
                        JSONObject object = new JSONObject(transferData.model.getPayload());
                        String ServiceStatus = object.getString("ServiceStatus");
                        JSONObject objects = new JSONObject(ServiceStatus);
                        String status = objects.getString("status");
                        // Both keys must be present; a missing one throws JSONException, which is
                        // caught below and ends handling with no toast.
                        String failureDescription = objects.getString("failureDescription");

                        // The check is case-sensitive, so any other status shows
                        // failureDescription.
                        if(status.equals("OK")){

                            ToastUtil.show("注册成功！");
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        }else {
                            ToastUtil.show(failureDescription);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    break;
                default:
                    break;
            }

        }

    }
    @Override
	public void notifyStatusChange(VehicleStatus status) {

	}
	@Override
	public void noDataStatus() {

	}
	@Override
	public void beginRunDashboardPostDelayed(CharSequence debugInfo) {
		// Hands the debug text to the base class's delayed dashboard run.
		runDashboardPostDelayed(debugInfo);

	}
	@Override
	public void sendRequest() {

	}
	@Override
	public void sendStatusRequest() {

	}

	private boolean check() {

		return true;
	}


    public void checkRegister(){

    }

}
