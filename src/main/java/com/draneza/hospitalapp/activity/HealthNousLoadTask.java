/*
 * Fetches one page of article entries from the server's jkcsList endpoint off the UI thread and
 * appends them to the owning activity's list. doInBackground posts the static pageNum and keyWord
 * together with client and user credentials, and returns the response body as a string or null.
 * onPostExecute parses that JSON on the UI thread and advances the static page number. It then
 * fills nousList, switches between the list and the no-data layout, and enables or finishes
 * pull-to-load.
 */
package com.draneza.hospitalapp.activity;

import com.draneza.saf.constant.ServerConfig;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.draneza.hospitalapp.adapter.HealthNousAdapter;
import com.draneza.hospitalapp.http.bean.HealthNous;
import com.draneza.saf.httputil.ColseRequestException;
import com.draneza.saf.log.Logger2;
import com.draneza.saf.utils.AppState;
import com.draneza.saf.utils.DialogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class HealthNousLoadTask extends AsyncTask {
	
	/**
	 * Activity whose preferences, appCore, list, adapter and views this task reads and updates.
	 */
	final HealthNousActivity healthNousActivity;
	
	public HealthNousLoadTask(HealthNousActivity paramHealthNousActivity) {
		this.healthNousActivity = paramHealthNousActivity;
	}
	
	protected Object doInBackground(Object[] paramArrayOfObject) {
		ByteArrayOutputStream localByteArrayOutputStream = null;
		// The endpoint is rebuilt from ServerConfig.interfaceUrl on every run.
		String str1 = ServerConfig.interfaceUrl + "/jkcsList";
		DefaultHttpClient localDefaultHttpClient = new DefaultHttpClient();
		InputStream localInputStream = null;
		String str2 = null;
		try {
			HttpPost localHttpPost = new HttpPost(str1);
			// Header credentials come from the userinfo preferences and default to empty strings
			// when absent, while the form fields below take them from appCore instead.
			SharedPreferences localSharedPreferences = this.healthNousActivity
					.getSharedPreferences("userinfo", 0);
			localHttpPost.addHeader("clentid", "YOUR_CLIENT_ID");
			localHttpPost.addHeader("userid", localSharedPreferences.getString("user_id", ""));
			localHttpPost.addHeader("acton", localSharedPreferences.getString("access_token", ""));
			localHttpPost.addHeader("chnflg", "android");
			Logger2.infoSaf("--HealthNousActivity--" + "366" + "--finalUrl: "
					+ str1);
			// The form body repeats the credentials and adds PageNum and KeyWord, read from static
			// fields set by the search listener and by the previous onPostExecute.
			List localList = new ArrayList();
			localList.add(new BasicNameValuePair("PageNum",
					HealthNousActivity.pageNum));
			localList.add(new BasicNameValuePair("KeyWord",
					HealthNousActivity.keyWord));
			localList.add(new BasicNameValuePair("clentid", "YOUR_CLIENT_ID"));
			localList.add(new BasicNameValuePair("userid",
					this.healthNousActivity.appCore.getUserId()));
			localList.add(new BasicNameValuePair("acton",
					this.healthNousActivity.appCore.getAccessToken()));
			localList.add(new BasicNameValuePair("chnflg", "android"));
			UrlEncodedFormEntity localUrlEncodedFormEntity1 = new UrlEncodedFormEntity(
					localList, "UTF-8");
			localHttpPost.setEntity(localUrlEncodedFormEntity1);
			HttpResponse localHttpResponse = localDefaultHttpClient
					.execute(localHttpPost);
			// Only a 200 status produces a result; any other status falls through to return null.
			if (localHttpResponse.getStatusLine().getStatusCode() == 200) {
				HttpEntity localHttpEntity = localHttpResponse.getEntity();
				if (localUrlEncodedFormEntity1 != null) {
					localInputStream = localHttpEntity.getContent();
					localByteArrayOutputStream = new ByteArrayOutputStream();
					// The body is copied into memory in 8 KB chunks; read returning -1 at end of
					// stream ends the loop, and the bytes are decoded as UTF-8 once at the end.
					byte[] arrayOfByte = new byte[8192];
					int i;
					while ((i = localInputStream.read(arrayOfByte)) > 0) {
						localByteArrayOutputStream.write(arrayOfByte, 0, i);
						localByteArrayOutputStream.flush();
					}
					str2 = localByteArrayOutputStream.toString("UTF-8");
					// Returning from inside try still runs finally, so the streams and connection
					// manager are released on success as well.
					return str2;
				}
			}
		}
		catch (UnsupportedEncodingException localUnsupportedEncodingException) {
			// Each failure is only printed, after which the method returns null and onPostExecute
			// receives that null.
			localUnsupportedEncodingException.printStackTrace();
		}
		catch (ColseRequestException localColseRequestException) {
			localColseRequestException.printStackTrace();
		}
		catch (ClientProtocolException localClientProtocolException) {
			localClientProtocolException.printStackTrace();
		}
		catch (IOException localIOException) {
			localIOException.printStackTrace();
		}
		finally {
			// Either stream may still be null here if the request failed before the body was read.
			this.healthNousActivity.closeStreams(localInputStream,
					localByteArrayOutputStream);
			// Each run creates its own client, so its connection manager is shut down after every
			// request.
			localDefaultHttpClient.getConnectionManager().shutdown();
		}
		return null;
	}
	
	protected void onPostExecute(Object paramObject) {
		super.onPostExecute(paramObject);
		Log.i("--HealthNousActivity--" + "426" + "--", "result = "
				+ String.valueOf(paramObject));
		AppState.record(this.healthNousActivity, "HealthNousActivity - "
				+ "-result = " + String.valueOf(paramObject));
		try {
			// The progress dialog is dismissed before parsing, so it closes even when the response
			// cannot be parsed.
			this.healthNousActivity.progressDialog2.dismiss();
			// A null result becomes the string "null", which does not parse as an object, so
			// control jumps to the catch and the alert is shown.
			JSONObject localJSONObject1 = new JSONObject(String.valueOf(paramObject));
			// head must be present with stat and result keys; their values are discarded, but a
			// missing key throws and leads to the alert.
			new JSONObject(localJSONObject1.getString("head")).getString("stat");
			JSONObject localJSONObject2 = localJSONObject1.getJSONObject("head");
			localJSONObject2.getString("result");
			String str2 = localJSONObject1.getString("body");
			JSONObject localJSONObject3 = new JSONObject(str2);
			JSONArray localJSONArray = localJSONObject3.getJSONArray("ItemList");
			// The next page to request is one past the page the server reports, e.g. PageNum "2"
			// stores "3"; a non-numeric value throws and is caught below.
			int i = Integer.parseInt(localJSONObject3.getString("PageNum"))
					+ 1;
			HealthNousActivity.pageNum = (i + "");
			String str3 = localJSONObject3.getString("IsEnd") + "";
			// Entries are appended to nousList without clearing it, so each page adds to those
			// already loaded.
			for (int k = 0; k < localJSONArray.length(); k++) {
				JSONObject localJSONObject4 = localJSONArray.getJSONObject(k);
				HealthNous localHealthNous = new HealthNous();
				localHealthNous.setArticleCode(localJSONObject4
						.getString("ArticleCode"));
				localHealthNous.setArticleTitle(localJSONObject4
						.getString("ArticleTitle"));
				this.healthNousActivity.nousList.add(localHealthNous);
			}
			// The check runs after the loop, so an empty ItemList shows the no-data layout only if
			// no earlier page added entries; returning here leaves the pull-to-load settings
			// unchanged.
			if ((this.healthNousActivity.nousList == null)
					|| (this.healthNousActivity.nousList.size() <= 0)) {
				this.healthNousActivity.listView.setVisibility(View.GONE);
				this.healthNousActivity.noDataLayout
						.setVisibility(View.VISIBLE);
				return;
			}
			this.healthNousActivity.listView.setVisibility(View.VISIBLE);
			this.healthNousActivity.noDataLayout.setVisibility(View.GONE);
			// The adapter is created on the first non-empty result and bound to listView. Later
			// pages only notify it, since it wraps the same nousList.
			if (this.healthNousActivity.adapter != null) {
				this.healthNousActivity.adapter.notifyDataSetChanged();
			} else {
				HealthNousActivity localHealthNousActivity2 = this.healthNousActivity;
				HealthNousActivity localHealthNousActivity3 = this.healthNousActivity;
				localHealthNousActivity2.adapter = new HealthNousAdapter(
						localHealthNousActivity3, localHealthNousActivity3.nousList);
				this.healthNousActivity.listView
						.setAdapter(this.healthNousActivity.adapter);
			}
			// "1" in IsEnd marks the last page
			if ("1".equals(str3)) {
				// Disabling pull-load and marking the list finished stops further page requests;
				// any other IsEnd value keeps loading enabled.
				this.healthNousActivity.listView.setPullLoadEnable(false);
				this.healthNousActivity.listView.markLoadFinished();
			} else {
				this.healthNousActivity.listView.setPullLoadEnable(true);
			}
		}
		catch (Exception localException) {
			// Any parse, number or view error is printed and reported with an alert dialog.
			localException.printStackTrace();
			DialogUtils.showAlert(this.healthNousActivity, "数据异常");
		}
		return;
	}
	
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
}
