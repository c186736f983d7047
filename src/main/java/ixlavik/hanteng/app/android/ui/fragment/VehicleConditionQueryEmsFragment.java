/*
 * Screen for a vehicle condition query, built from one layout with a single service button that
 * opens SendToCarActivity. Title view clicks are handled by the fragment itself. update receives
 * DataStore notifications but acts on no transfer type. sendStatusRequest sends a vehicle status
 * request through requestEntryIF.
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
import ixlavik.hanteng.app.android.ui.SendToCarActivity;
import ixlavik.hanteng.app.android.ui.views.TitleViews;

import java.util.Observable;

public class VehicleConditionQueryEmsFragment extends BaseFragment {

	private TitleViews titleview;
	private Button ems_service;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initView must run here, because onViewCreated attaches listeners to the fields it fills.
		View view = inflater.inflate(R.layout.vehicle_condition_query_ems,
				null);
		initView(view);
		return view;
	}

	private void initView(View view) {
		titleview = (TitleViews) view.findViewById(R.id.titleview);
		// The button is looked up by R.id.service, not by a name matching the field.
		ems_service= (Button) view.findViewById(R.id.service);

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		ems_service.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opened with no extras, so SendToCarActivity gets no data from this screen.
				Intent intent = new Intent(getActivity(),
						SendToCarActivity.class);
				startActivity(intent);
			}
		});
		titleview.setOnClickListener(this);
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Null data makes update stop after super.update, so only the base class handling runs on
		// resume.
		update(NetworkManager.getInstance().getDataStore(), null);
	}

    /**
     * No status or data callbacks are handled on this screen.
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
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		if (observable instanceof DataStore) {
			DataStore dataStore = (DataStore) observable;
			if (data == null) {
				return;
			}

			if (data instanceof DataStore.TransferData) {
				DataStore.TransferData t = (DataStore.TransferData) data;

				// The switch has only a default branch, so every TransferData reaching this
				// fragment is ignored; handling a response means adding a case here.
				switch (t.type) {
				default:
					break;
				}
			}
		}
	}

    @Override
    public void sendStatusRequest() {
        // Besides the dashboard delay below, this is the only callback here that does any work.
        requestEntryIF.sendGetVehicleStatusRequest();
    }

    @Override
    public void beginRunDashboardPostDelayed(CharSequence charSequence) {
        // This passes straight through to the base class's delayed dashboard run with the same
        // text.
        runDashboardPostDelayed(charSequence);
    }
}
