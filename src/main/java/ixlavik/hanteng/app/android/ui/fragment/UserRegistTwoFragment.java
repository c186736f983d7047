/*
 * Second registration step: it collects the user's name, ID card number and VIN, and asks the
 * server to verify them. The phone number comes from the hosting activity's intent. A click on the
 * next button runs checkRegister, which validates the fields, shows a progress dialog and sends
 * the request through requestEntryIF. The answer comes back through update from the DataStore. For
 * the testCustomerInfo type, update closes the dialog, parses the payload and opens
 * UserRegistThreeActivity with the VIN.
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
import ixlavik.hanteng.app.android.model.response.Vehicle.VehicleStatus;
import ixlavik.hanteng.app.android.network.NetworkManager;
import ixlavik.hanteng.app.android.service.DataStore;
import ixlavik.hanteng.app.android.ui.UserRegistThreeActivity;
import ixlavik.hanteng.app.android.ui.views.TitleViews;
import ixlavik.hanteng.app.android.utils.ToastUtil;

import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRegistTwoFragment extends BaseFragment  {
    private Button btn_register_next;
    private TitleViews titleview;
    private EditText login_username;
    private EditText register_idcard;
    private EditText register_vin;
    /**
     * Read once in init from the "phoneNum" extra. It is null if that extra is absent, and is
     * passed unchanged as the last argument of the verification request.
     */
    private String intentPhoneNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // init has to run here, because onViewCreated uses titleview and would throw if the fields
        // were still null.
        View view = inflater.inflate(R.layout.user_registertwo, null);
        init(view);
        return view;
    }


    private void init(View view) {
        titleview = (TitleViews)view.findViewById(R.id.titleview);
        btn_register_next = (Button)view.findViewById(R.id.btn_register_next);
        login_username = (EditText)view.findViewById(R.id.login_username);
        register_idcard =(EditText)view.findViewById(R.id.register_idcard);
        register_vin = (EditText)view.findViewById(R.id.register_vin);
        // The cast throws ClassCastException if "phoneNum" holds a Serializable that is not a
        // String.
        intentPhoneNum = (String) getActivity().getIntent().getSerializableExtra("phoneNum");
        btn_register_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkRegister();

            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        titleview.setOnClickListener(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With null data, update returns right after super.update, so no response handling runs on
        // resume.
        update(NetworkManager.getInstance().getDataStore(), null);
    }

    /**
     * The checks run in order: name, ID card, VIN, then network. The first failure shows a toast
     * and no request is sent. Text is not trimmed, so a field of only spaces, such as "  ", passes
     * as non-empty.
     */
    public void checkRegister(){
        String userName = login_username.getText().toString();
        String idCard = register_idcard.getText().toString();
        String vin = register_vin.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.show("姓名不能为空");
            return;
        }
        // An empty ID card shows its toast and falls through to the end of the method without a
        // return; the else branch then never runs.
        if (TextUtils.isEmpty(idCard)) {
            ToastUtil.show("身份证号不能为空");
        }else{
            if (TextUtils.isEmpty(vin)) {
                ToastUtil.show("VIN码不能为空");
                return;
            }
            if (!netManager.isNetworkConnected()) {
                ToastUtil.show("请检查您的网络是否连接");
            } else {
                // The dialog is shown before the request is sent. In this class it is dismissed
                // only when update receives a testCustomerInfo result.
                showInputDialog(new ProgressDialogFragment("正在验证，请稍后...",null));
                requestEntryIF.sendTestCustomerInfoRequest(userName, idCard, vin, intentPhoneNum);
            }
        }


    }

    /**
     * This screen does no vehicle status work, so this callback and the next three are empty.
     */
    @Override
    public void notifyStatusChange(VehicleStatus status) {

    }

    @Override
    public void noDataStatus() {

    }

    @Override
    public void sendRequest() {

    }

    @Override
    public void sendStatusRequest() {
    }

    @Override
    public void beginRunDashboardPostDelayed(CharSequence charSequence) {
        runDashboardPostDelayed(charSequence);
    }

    @Override
    public void update(Observable observable, Object data) {
        // super.update runs for every notification, including the null-data call from onResume.
        super.update(observable, data);
        if (observable instanceof DataStore) {
            DataStore dataStore = (DataStore) observable;
            if (data == null) {
                return;
            }
            if (data instanceof DataStore.TransferData) {
                DataStore.TransferData t = (DataStore.TransferData) data;
                // Only testCustomerInfo is handled here; any other transfer type is ignored.
                switch (t.type) {
                    //实名用户验证接口//
                    case testCustomerInfo:
                        dismissDialog();
                        // A request that reached no answer comes back with no payload, only the
                        // error text.
                        if (t.model.getPayload() == null) {
                            ToastUtil.show(t.model.getMessage());
                            break;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(t.model.getPayload());
                            String responseServiceStatus = jsonObject.getString("ServiceStatus");
                            // ServiceStatus is read as a string and parsed again as its own JSON
                            // object. Both "status" and "failureDescription" must be present, or
                            // getString throws, the server error is shown and nothing opens.
                            JSONObject jsonServiceStatus = new JSONObject(responseServiceStatus);
                            String status = jsonServiceStatus.getString("status");
                            String failureDescription = jsonServiceStatus.getString("failureDescription");
                            // The comparison is exact and case-sensitive: "OK" takes this branch,
                            // while "ok" or "FAIL" go to else. The else branch still opens step
                            // three, but without "flaglogin", and shows failureDescription.
                            if (status.equals("OK")) {
                                ToastUtil.show("验证成功");
                                // The VIN is read again from the field when the answer arrives,
                                // not taken from the request. If the user edited it while the
                                // request was pending, the new text is what gets passed on.
                                String vin = register_vin.getText().toString();
                                Intent intent = new Intent(getActivity(),UserRegistThreeActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("vin", vin);
                                bundle.putSerializable("flaglogin", "1");
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                String vin = register_vin.getText().toString();
                                Intent intent = new Intent(getActivity(),UserRegistThreeActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("vin", vin);
                                intent.putExtras(bundle);
                                startActivity(intent);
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
    private boolean check(){
        return true;
    }
}
