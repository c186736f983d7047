package ixlavik.hanteng.app.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ixlavik.hanteng.app.android.R;
import ixlavik.hanteng.app.android.model.response.Vehicle.VehicleStatus;
import ixlavik.hanteng.app.android.network.NetworkManager;
import ixlavik.hanteng.app.android.service.DataStore;
import ixlavik.hanteng.app.android.ui.views.TitleViews;

import java.util.Observable;

//车辆位置
public class CarControlLocationFragment extends BaseFragment {

	/**
	 * Assigned in init during onCreateView, so it stays null until the view is created.
	 */
	private TitleViews titleview;

	/**
	 * Called to have the fragment instantiate its user interface view.
	 * 
	 * @param inflater
	 *            The LayoutInflater object that can be used to inflate any
	 *            views in the fragment,
	 * @param container
	 *            If non-null, this is the parent view that the fragment's UI
	 *            should be attached to. The fragment should not add the view
	 *            itself, but this can be used to generate the LayoutParams of
	 *            the view.
	 * @param savedInstanceState
	 *            If non-null, this fragment is being re-constructed from a
	 *            previous saved state as given here.
	 * @return Return the View for the fragment's UI, or null.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.car_control_location, null);
		init(view);
		return view;
	}

	private void init(View view) {
		titleview = (TitleViews) view.findViewById(R.id.titleview);
	}

	/**
	 * Called immediately after {@link #onCreateView} has returned, but before
	 * any saved state has been restored in to the view. This gives subclasses a
	 * chance to initialize themselves once they know their view hierarchy has
	 * been completely created. The fragment's view hierarchy is not however
	 * attached to its parent at this point.
	 * 
	 * @param view
	 *            The View returned by {@link #onCreateView}.
	 * @param savedInstanceState
	 *            If non-null, this fragment is being re-constructed from a
	 *            previous saved state as given here.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Relies on onCreateView having set titleview; this fragment itself must serve as the
		// click listener.
		titleview.setOnClickListener(this);
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Passing the current store with null data reuses the update path, so super.update sees
		// the store on each resume without waiting for a notification; the TransferData branch is
		// skipped.
		update(NetworkManager.getInstance().getDataStore(), null);

	}

	@Override
	public void update(Observable observable, Object data) {
		// Runs for every notification, whatever the observable or data, before the type checks
		// below.
		super.update(observable, data);
		if (observable instanceof DataStore) {
			DataStore dataStore = (DataStore) observable;
			if (data != null && data instanceof DataStore.TransferData) {
				DataStore.TransferData transfer = (DataStore.TransferData) data;
				switch (transfer.type) {
				default:
					break;
				}
			}

		}
	}

	private void updateStatusRunable(VehicleStatus vehicleStatus) {

	}

	@Override
	public void noDataStatus() {

	}

	@Override
	public void notifyStatusChange(VehicleStatus vehicleStatus) {

	}

	@Override
	public void sendRequest() {

	}

	@Override
	public void sendStatusRequest() {
		// requestEntryIF is inherited, so this only issues the status request and handles no reply
		// here.
		requestEntryIF.sendGetVehicleStatusRequest();
	}

	@Override
	public void beginRunDashboardPostDelayed(CharSequence valueTxt) {
		// Passes the text straight to the inherited runDashboardPostDelayed.
		runDashboardPostDelayed(valueTxt);
	}
}
