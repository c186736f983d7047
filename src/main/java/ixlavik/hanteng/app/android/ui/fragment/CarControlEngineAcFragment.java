/*
 * Drives the remote air-conditioning screen. It shows whether the vehicle's reported heater status
 * is on or off, sends open and close commands, and follows each command to its outcome. Results
 * arrive through update, which the shared DataStore calls as an observer; each TransferData type
 * handles one step: command reply, command-status reply, then a vehicle status read that
 * notifyStatusChange renders. requestType records which request the next status answers, and
 * controlInfo holds the running operation's progress dialog and begin time. isStop, set by the
 * lifecycle methods, makes update ignore data while the screen is not in the foreground, and
 * isUpdate keeps the buttons inert until a status or command reply has been handled.
 */
package ixlavik.hanteng.app.android.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ixlavik.hanteng.app.android.R;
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

/**
 * 功能：发动机－空调
 */
public class CarControlEngineAcFragment extends BaseFragment {
    private TitleViews titleview; // 头部标题
    private ImageView ac_status; // 空调状态
    private TextView ac_txt; // 空调开关状态
    private TextView ac_time; // 操作时间
    public View ac_off_view;//关闭空调
    public View ac_on_view;//打开空调
    /**
     * Starts true so nothing is handled before onResume; onPause and onStop set it again, and both
     * update and notifyStatusChange check it.
     */
    private boolean isStop = true;//是否已停止
    /**
     * Gate for the two buttons: false until notifyStatusChange has run or an airOpen or airClose
     * reply has arrived, and never set back to false in this class.
     */
    private boolean isUpdate = false;//是否可更新
    private boolean mIsWaiting = false;
    private boolean mIsAirOpen = false;
    /**
     * Set when a refresh reply is OK, so that a following command-status reply that is not
     * EXECUTED ends the operation quietly once instead of showing the abnormal-command warning;
     * that branch resets it.
     */
    private boolean mIsRefresh = false;
    /**
     * Which request the next vehicle status answers; notifyStatusChange reads it to choose the
     * success check, then clears it so the result toast appears only once.
     */
    private RequestType requestType; // 请求时区分
    /**
     * Progress dialog and begin time of the current operation; replaced by sendRequest and by OK
     * open or close replies, and passed to clearRunParams when the operation ends.
     */
    private ControlInfo controlInfo; // 控制信息

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root
        // view.
        View view = inflater.inflate(R.layout.car_control_engine_ac, null);
        // Must run before onViewCreated, which attaches listeners to the views found here.
        init(view);
        return view;
    }

    /**
     * Caches the widgets this fragment updates.
     */
    private void init(View view) {
        titleview = (TitleViews) view.findViewById(R.id.titleview);
        ac_status = (ImageView) view.findViewById(R.id.ac_status);
        ac_txt = (TextView) view.findViewById(R.id.ac_txt);
        ac_time = (TextView) view.findViewById(R.id.ac_time);
        ac_off_view = view.findViewById(R.id.ac_off_view);
        ac_on_view = view.findViewById(R.id.ac_on_view);
    }

    /**
     * Both button handlers do nothing while isUpdate is false, so taps before the first status or
     * command reply are dropped.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ac_off_view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(isUpdate){
                    remoteControlService.AirClose();
                    // The close handler passes code 2 and the open handler code 1; the
                    // command-status branches of update pass code 3.
                    changeBg(2,ac_on_view, ac_off_view);
                }
            }
        });
        ac_on_view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(isUpdate){
                    remoteControlService.AirOpen();
                    changeBg(1,ac_on_view, ac_off_view);
                }
            }
        });
        // The fragment itself is the title bar's click listener.
        titleview.setOnClickListener(this);

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing requestType first means the status drawn on resume shows no success or failure
        // toast.
        requestType = null;
        isStop = false;
        // With null data, update takes its fallback branch and draws the cached vehicle status, or
        // the unknown texts when none is cached.
        update(NetworkManager.getInstance().getDataStore(), null);
    }

    /**
     * Both onStop and onPause set isStop, so replies that arrive after the screen is left are
     * dropped rather than shown.
     */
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

    /**
     * When data is a TransferData its type picks the branch; any other notification just redraws
     * the stored vehicle status.
     */
    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        if (observable instanceof DataStore && !isStop) {
            DataStore dataStore = (DataStore) observable;
            if (data != null && data instanceof DataStore.TransferData) {
                DataStore.TransferData transferData = (DataStore.TransferData) data;
                switch (transferData.type) {
                    // Reply to the refresh started by sendRequest; only an OK status with
                    // controlInfo present goes on to verfyControlStatus, and every other outcome
                    // ends the operation with a toast.
                    case realSearch:
                        if(controlInfo != null && dataStore.getRealSearchServiceStatus()!=null && dataStore.getRealSearchServiceStatus().getServiceStatus()!=null&& dataStore.getRealSearchServiceStatus().getServiceStatus().getStatus()!=null){
                            if(dataStore.getRealSearchServiceStatus().getServiceStatus().getStatus().equals("OK")){
                                mIsRefresh = true;
                                // mIsRefresh marks that the command-status step that follows
                                // belongs to this refresh.
                                verfyControlStatus(dataStore.getRealSearchServiceStatus().getServiceStatus(),controlInfo,"刷新失败。",false);
                            }else if(dataStore.getRealSearchServiceStatus().getServiceStatus().getStatus().equals("REJECT")){
                                clearRunParams(controlInfo);
                                ToastUtil.show(R.string.reject);
                            }else{
                                clearRunParams(controlInfo);
                                ToastUtil.show("指令失败");
                            }
                        }else{
                            clearRunParams(controlInfo);
                            ToastUtil.show("服务器没有响应,指令失败");
                        }
                        break;
                    // The running operation is cleared whether or not a status arrived, so a
                    // failed read also closes the progress dialog.
                    case vehicleStatus:
                        if(dataStore.getVehicleStatus() != null){
                            notifyStatusChange(dataStore.getVehicleStatus());
                        }else {
                            ToastUtil.show("获取状态失败");
                        }
                        if(controlInfo != null){
                            clearRunParams(controlInfo);
                        }
                        break;
                    // isUpdate and requestType are set before the status check, so even a rejected
                    // open enables the buttons and leaves airOpen as the pending request.
                    case airOpen:
                        isUpdate = true;
                        requestType = RequestType.airOpen;
                        if(dataStore.getAirOpenServiceStatus()!=null && dataStore.getAirOpenServiceStatus().getServiceStatus()!=null && dataStore.getAirOpenServiceStatus().getServiceStatus().getStatus()!=null){
                            if(dataStore.getAirOpenServiceStatus().getServiceStatus().getStatus().equals("OK")){
                                mIsAirOpen = true;
                                mIsWaiting = false;
                                // Only an OK reply creates a new controlInfo; REJECT or any other
                                // status just closes the dialog and shows a toast.
                                controlInfo = setVerfyControl(dataStore.getAirOpenServiceStatus(),"开空调失败。",false);
                            }else if(dataStore.getAirOpenServiceStatus().getServiceStatus().getStatus().equals("REJECT")){
                               dismissZtDialog();
                                ToastUtil.show(R.string.reject);
                            }else{
                                dismissZtDialog();
                               ToastUtil.show("指令失败");
                            }
                        }else{
                            dismissZtDialog();
                           ToastUtil.show("指令失败");
                        }
                        break;
                    // Same steps as airOpen, with the close failure text and without touching
                    // mIsAirOpen or mIsWaiting.
                    case airClose:
                        isUpdate = true;
                        requestType = RequestType.airClose;
                        if(dataStore.getAirCloseServiceStatus()!=null && dataStore.getAirCloseServiceStatus().getServiceStatus()!=null && dataStore.getAirCloseServiceStatus().getServiceStatus().getStatus()!=null){
                            if(dataStore.getAirCloseServiceStatus().getServiceStatus().getStatus().equals("OK")){
                                controlInfo = setVerfyControl(dataStore.getAirCloseServiceStatus(),"关空调失败。",false);
                            }else if(dataStore.getAirCloseServiceStatus().getServiceStatus().getStatus().equals("REJECT")){
                               dismissZtDialog();
                                ToastUtil.show(R.string.reject);
                            }else{
                                dismissZtDialog();
                               ToastUtil.show("指令失败");
                            }
                        }else{
                            dismissZtDialog();
                           ToastUtil.show("指令失败");
                        }
                        break;
                    // Marks the buttons with code 3, then measures elapsed time from controlInfo's
                    // begin time. Past the limit, the dialog shows a timeout title and the last
                    // vehicle status is requested. Within it, only EXECUTED leads to a status
                    // read, and any other state ends the operation.
                    case commandStatus:
                        changeBg(3,ac_on_view, ac_off_view);
                        if(controlInfo.getBeginCal() !=null){
                            long intervalSeconds = DateUtil.getIntervalCalendarSeconds(Calendar.getInstance(), controlInfo.getBeginCal());
                            // The limit is strict: an interval of 46 seconds takes the timeout
                            // path, while 45 still inspects the execution state.
                            if(intervalSeconds>45){  
                                if (controlInfo != null) {
                                    ((ProgressDialogFragment) controlInfo
                                            .getProgressDialog())
                                            .setMTitle("远程操作超时,正在获取上次状态");
                                }
                                removeDashboardRun();
                                requestEntryIF.sendGetVehicleStatusRequest();
                            }else{
                                if(dataStore.getGetCommand()!=null && dataStore.getGetCommand().getServiceStatus()!=null&& dataStore.getGetCommand().getServiceStatus().getExecution()!=null){
                                    if(dataStore.getGetCommand().getServiceStatus().getExecution().equals("EXECUTED")){
                                        if (controlInfo != null) {
                                            ((ProgressDialogFragment) controlInfo
                                                    .getProgressDialog())
                                                    .setMTitle("操作已执行，正读取结果...");
                                        }
                                        removeDashboardRun();
                                        requestEntryIF.sendGetVehicleStatusRequest();
                                    }else{
                                        if(controlInfo != null){
                                            clearRunParams(controlInfo);
                                        }
                                        // For a refresh the warning is skipped once and mIsRefresh
                                        // is cleared, so the next command reports normally.
                                        if (!mIsRefresh) {
                                            ToastUtil.show("指令操作异常，请关注空调状态");
                                        }else{
                                            mIsRefresh = false;
                                        }
                                    }
                                }else{
                                    if(controlInfo != null){
                                        clearRunParams(controlInfo);
                                    }
                                    if (!mIsRefresh) {
                                        ToastUtil.show("指令操作异常，请关注空调状态");
                                    }else{
                                        mIsRefresh = false;
                                    }
                                }
                            }
                        }
                        break;
                    // Uses the same 45-second limit as commandStatus but reads more execution
                    // states. EXECUTED requests the vehicle status, and WAITING and WORKING only
                    // retitle the dialog, so the operation stays open. TIMEOUT and unrecognised
                    // states end it with a toast.
                    case getcommandstatusredis:
                        changeBg(3,ac_on_view, ac_off_view);
                        long intervalSeconds = DateUtil.getIntervalCalendarSeconds(Calendar.getInstance(), controlInfo.getBeginCal());
                        if(intervalSeconds>45){
                            if (controlInfo != null) {
                                ((ProgressDialogFragment) controlInfo
                                        .getProgressDialog())
                                        .setMTitle("远程操作超时,正在获取上次状态");
                            }
                            removeDashboardRun();
                            requestEntryIF.sendGetVehicleStatusRequest();
                        }else{
                            // A reply without an execution value is treated as no server response
                            // and ends the operation.
                            if(dataStore.getGetCommand()!=null && dataStore.getGetCommand().getServiceStatus()!=null&& dataStore.getGetCommand().getServiceStatus().getExecution()!=null){
                                if(dataStore.getGetCommand().getServiceStatus().getExecution().equals("EXECUTED")){//操作已执行，读取结果
                                    if (controlInfo != null) {
                                        ((ProgressDialogFragment) controlInfo
                                                .getProgressDialog())
                                                .setMTitle("操作已执行，正读取结果...");
                                    }
                                    removeDashboardRun();
                                    requestEntryIF.sendGetVehicleStatusRequest();
                                    mIsWaiting = false;
                                }else if(dataStore.getGetCommand().getServiceStatus().getExecution().equals("WAITING")){//车辆已接受，正执行操作
                                    if(controlInfo != null){
                                        ((ProgressDialogFragment) controlInfo
                                                .getProgressDialog())
                                                .setMTitle("车辆已接受，正执行操作…");
                                    }
                                }else if(dataStore.getGetCommand().getServiceStatus().getExecution().equals("TIMEOUT")){//操作超时
                                    if(controlInfo != null){
                                        clearRunParams(controlInfo);
                                    }
                                    ToastUtil.show("指令操作异常，请关注空调状态");
                                    mIsWaiting = false;
                                }else if(dataStore.getGetCommand().getServiceStatus().getExecution().equals("WORKING")){//命令已接收，正执行操作
                                    if(controlInfo != null){
                                        ((ProgressDialogFragment) controlInfo
                                                .getProgressDialog())
                                                .setMTitle("正在执行...");
                                    }
                                    mIsWaiting = false;
                                }else{
                                    if(controlInfo != null){
                                        clearRunParams(controlInfo);
                                    }
                                    ToastUtil.show("操作失败,请重试");
                                    mIsWaiting = false;
                                }
                            }else{
                                if(controlInfo != null){
                                    clearRunParams(controlInfo);
                                }
                                ToastUtil.show("服务器没有响应,指令失败");
                                mIsWaiting = false;
                            }
                        }
                        break;
                }
            }else{
                if(dataStore.getVehicleStatus() != null){
                    notifyStatusChange(dataStore.getVehicleStatus());
                }else {
                    noDataStatus();
                }
            }
        }
    }




    /**
     * Ends the running operation, sets the icon and text from the heater status, judges a pending
     * open or close, and re-enables the buttons.
     */
    @Override
    public void notifyStatusChange(VehicleStatus status) {
        if(controlInfo != null){
            clearRunParams(controlInfo);
        }

        if(status.getHeater()!=null){
            Log.i("text", "acstatus:::"+status.getHeater().getStatus());
            // Only the strings "true" or "1" count as on; "0", "false" or any other text shows the
            // off icon and text.
            if(status.getHeater().getStatus().equals("true")||status.getHeater().getStatus().equals("1")){
                ac_status
                        .setImageResource(R.drawable.ac_on);
                ac_txt.setText(getString(R.string.car_open));
            }else{
                ac_status
                        .setImageResource(R.drawable.ac_off);
                ac_txt.setText(getString(R.string.car_close));
            }
            // Judged once per request and only in the foreground; a realSearch request gets no
            // toast when controlStatus is present.
            if (requestType != null && !isStop) {
                if(status.getControlStatus()!=null){
                    if(requestType.equals(RequestType.airOpen)){
                       // Open succeeds only when startAirConditioning equals 1; a value of 0 or 2
                       // reports failure.
                       if( status.getControlStatus().getStartAirConditioning()==1){
                           ToastUtil.show("操作成功");
                       }else{
                           ToastUtil.show("操作失败");
                       }
                    }else if(requestType.equals(RequestType.airClose)){
                       // Close is checked the other way round: only 0 fails, so 1 or any other
                       // value reports success.
                       if( status.getControlStatus().getCloseAirConditioning()==0){
                           ToastUtil.show("操作失败");
                       }else{
                           ToastUtil.show("操作成功");
                       }
                    }
                }else if(!requestType.equals(RequestType.realSearch)){
                    ToastUtil.show("操作失败");
                }
               requestType = null;
            }
            // A null or empty timestamp leaves the previous time text in place.
            if (!StringUtil.isNullOrEmpty(status.getHeater().getTimestamp())) {
                ac_time.setText(status.getHeater().getTimestamp());
            }
        }
        // Set even when the heater block is missing, so any rendered status enables the buttons.
        isUpdate = true;
    }
    /**
     * Used when no vehicle status is cached; the icon keeps its previous image and only the two
     * texts become unknown.
     */
    @Override
    public void noDataStatus() {
        if(controlInfo != null){
            clearRunParams(controlInfo);
        }
        ac_txt
                .setText(getString(R.string.unknow));
        ac_time.setText(getString(R.string.unknow));
    }



    /**
     * With a connection, requestType becomes realSearch so the resulting status is treated as a
     * refresh. controlInfo is created with the refreshing title before refrushRequest receives it.
     */
    @Override
    public void sendRequest() {
        // A fresh NetworkManager is built just for the connectivity check, apart from the
        // getInstance one that onResume reads the DataStore from.
        NetworkManager netManager = new NetworkManager();
        if (netManager.isNetworkConnected()) {
            requestType = RequestType.realSearch;
          controlInfo = setControlTypeInfo(this.getString(R.string.refreshing), null);
          refrushRequest(controlInfo);
        } else {
                ToastUtil.show("请检查您的网络是否连接");
        }
    }
}
