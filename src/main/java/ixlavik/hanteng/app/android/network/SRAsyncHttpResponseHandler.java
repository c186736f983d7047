/*
 * Turns async HTTP responses into callbacks tagged with the request type given at construction.
 * The body-only success path appends the body to result.txt in the app's files directory, then
 * parses it with Gson into a ResponseBaseModel for the callback. The headers success path only
 * logs; for a login handler it also stores the Token and UserId headers in the network manager's
 * data store. A failure reports a model with code -3 and the server_error text.
 */
package ixlavik.hanteng.app.android.network;

import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import ixlavik.hanteng.app.android.R;
import ixlavik.hanteng.app.android.SRApplication;
import ixlavik.hanteng.app.android.model.request.RequestType;
import ixlavik.hanteng.app.android.model.response.ResponseBaseModel;
import ixlavik.hanteng.app.android.utils.DateUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.apache.http.Header;

public class SRAsyncHttpResponseHandler extends AsyncHttpResponseHandler {
	/**
	 * Both fields are set once in the constructor and read on every response.
	 */
	RequestType type;
	IRequestFinished callback;


	public SRAsyncHttpResponseHandler(RequestType type,
			IRequestFinished callback) {
		this.type = type;
		this.callback = callback;
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		super.onSuccess(statusCode, content);
		Log.e("tests",content);
		// Any write error is swallowed here, so the callback below still runs even when the file
		// cannot be written.
		try {
			this.saveToSDCard("result.txt",content+"\r\n ------"+DateUtil.getCurrentTime2()+"\r\n-----------------------------------------------------------------------");// 调用方法将字符串保存到应用私有目录
		} catch (Exception e) {
		}
		callback.onRequstFinished(type, new Gson().fromJson(content, ResponseBaseModel.class));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String content) {
		super.onSuccess(statusCode, headers, content);
		System.out.println(headers.toString());
		Log.e("testss", content);

		for (Header head : headers) {
			// the token value is masked so it does not end up in the output
			System.out.println(head.getName() + "::::" + (head.getName().equals("Token") ? "***" : head.getValue()));
			// The check depends on this handler's type, so only a handler built for login stores
			// the credentials, once per matching header.
			if(this.isFirstLogin(RequestType.login))
			{
				Log.e("fistssssss:","我我我是第一次token！");
				if (head.getName().equals("Token") && head.getValue()!= null) {
					Log.e("responseToken:",head.getName()+":::***");
					NetworkManager.getInstance().getDataStore().setStrToken(head.getValue());
				}
				if (head.getName().equals("UserId") && head.getValue()!= null) {
					Log.e("responseUserId:",head.getValue());
					NetworkManager.getInstance().getDataStore().setStrUserId(head.getValue());
				}
			}

			if(head.getName().equals("ErrorCode")){
				if(String.valueOf(head.getValue())!= null&&!String.valueOf(head.getValue()).isEmpty())
				{
					Log.e("ErrorCode:","非空："+head.getValue());
				}
				else
				{
					Log.e("ErrorCode:","空："+head.getValue());
				}
			}

		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		Log.i("test", error.toString());
		Log.e("testsssss", error.toString());
		// The -3 code lets callers tell a transport failure apart from a parsed server response.
		callback.onRequstFinished(type,
				new ResponseBaseModel(-3, SRApplication.mContext.getResources()
						.getString(R.string.server_error)));
	}

	public void saveToSDCard(String filename, String res) throws Exception {
		// 将输入的内容进行编码
		// 获得应用私有的存储路径
		File file = new File(SRApplication.mContext.getFilesDir(),
				filename);
		// The true flag opens the file for appending, so each response is added after the earlier
		// ones instead of replacing them.
		OutputStream os = new FileOutputStream(file, true);
		try {
			os.write(res.getBytes());
		} finally {
			// Closing in finally releases the stream even when the write throws; the exception
			// still reaches the caller.
			os.close();
		}
	}

	// checks the handler's own request type; the argument is not used
	public Boolean isFirstLogin(RequestType requestType)
	{
		switch (type){
			case login:
				return  true;
			default:
				return false;
		}
	}
}
