/*
 * Shows the vehicle condition query screen: it wires the service button to open CarRepairActivity
 * and routes title clicks to the fragment's own click handling. On each resume it re-reads the
 * shared DataStore through update with no payload. update only inspects TransferData, and its
 * switch falls to default for every type. The status callbacks are empty, while the status request
 * and the dashboard delay go to inherited members.
 */
package ixlavik.hanteng.app.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ixlavik.hanteng.app.android.R;
import ixlavik.hanteng.app.android.model.response.Vehicle.VehicleStatus;
import ixlavik.hanteng.app.android.network.NetworkManager;
import ixlavik.hanteng.app.android.service.DataStore;
import ixlavik.hanteng.app.android.ui.CarRepairActivity;
import ixlavik.hanteng.app.android.ui.views.TitleViews;

import java.util.Observable;

public class VehicleConditionQueryTcuFragment extends BaseFragment {

    //title
    private TitleViews titleview;
    private Button service_tcu;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A null parent means the container's layout params are not applied and the view is not
        // attached here.
        View view = inflater.inflate(R.layout.vehicle_condition_query_tuc, null);
        init(view);
        return view;
    }

    private void init(View view) {
        titleview = (TitleViews) view .findViewById(R.id.titleview);
        service_tcu = (Button) view .findViewById(R.id.service_tcu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This runs after onCreateView, so init has already assigned service_tcu and titleview;
        // otherwise this would throw a NullPointerException.
        service_tcu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(getActivity(),
                        CarRepairActivity.class);
                startActivity(intent);
            }
        });

        // Passing this compiles only because the fragment's class hierarchy implements
        // View.OnClickListener.
        titleview.setOnClickListener(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // With null data the TransferData branch is skipped, so only the base class handling runs.
        update(NetworkManager.getInstance().getDataStore(), null);
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);

        if(observable instanceof DataStore){
            DataStore dataStore = (DataStore)observable;
            if (data != null && data instanceof DataStore.TransferData) {
                switch (((DataStore.TransferData)data).type){
                    default:
                        break;
                }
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
    public void sendRequest() {

    }

    @Override
    public void sendStatusRequest() {
        // This is the only request override here that sends anything, since sendRequest is empty.
        requestEntryIF.sendGetVehicleStatusRequest();
    }

    @Override
    public void beginRunDashboardPostDelayed(CharSequence charSequence) {
        runDashboardPostDelayed(charSequence);
    }

}
