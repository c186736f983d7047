package ixlavik.hanteng.app.android.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.loopj.android.http.AsyncHttpClient;

import ixlavik.hanteng.app.android.SRApplication;
import ixlavik.hanteng.app.android.model.request.RequestBaseModel;
import ixlavik.hanteng.app.android.model.request.RequestType;
import ixlavik.hanteng.app.android.service.DataStore;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHeader;

/**
 * Posts every request as JSON to its URL and hands the reply to the data store.
 */
public class NetworkManager {
	private static NetworkManager instance;
	/** One client for the app: a manager made only to ask for the network makes none. */
	private static final AsyncHttpClient client = new AsyncHttpClient();

	private final DataStore dataStore = new DataStore();
	/**
	 * loopj reaches a response handler only through a weak reference once the request is done;
	 * each stays here until its reply has been handed on.
	 */
	private final Set<SRAsyncHttpResponseHandler> pending = new HashSet<>();

	public static synchronized NetworkManager getInstance() {
		if (instance == null) {
			instance = new NetworkManager();
		}
		return instance;
	}

	public DataStore getDataStore() {
		return dataStore;
	}

	public boolean isNetworkConnected() {
		ConnectivityManager manager = (ConnectivityManager) SRApplication.mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Sends the token and user id that the login reply gave, once there are any.
	 */
	public void asyncPostRequest(RequestType type, RequestBaseModel request) {
		List<Header> headers = new ArrayList<>();
		if (dataStore.getStrToken() != null) {
			headers.add(new BasicHeader("Token", dataStore.getStrToken()));
		}
		if (dataStore.getStrUserId() != null) {
			headers.add(new BasicHeader("UserId", dataStore.getStrUserId()));
		}
		SRAsyncHttpResponseHandler handler = new SRAsyncHttpResponseHandler(type, dataStore) {
			@Override
			public void onFinish() {
				pending.remove(this);
			}
		};
		pending.add(handler);
		client.post(SRApplication.mContext, URLMapping.getRequestURL(type),
				headers.toArray(new Header[0]),
				new ByteArrayEntity(request.getJson().getBytes(StandardCharsets.UTF_8)),
				"application/json", handler);
	}
}
