package ixlavik.hanteng.app.android.network;

import ixlavik.hanteng.app.android.model.request.RequestType;
import ixlavik.hanteng.app.android.model.response.ResponseBaseModel;

/**
 * Receives every reply, or the failure model of a request that got none, with its request type.
 */
public interface IRequestFinished {
	void onRequstFinished(RequestType type, ResponseBaseModel model);
}
