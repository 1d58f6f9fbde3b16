/*
 * Base for fragments hosted by a BaseActivity. Once its view exists, it injects annotated views
 * and installs itself as the host's result listener, so handleResponse results go to whichever
 * fragment created its view last. The three ResponseCallback methods are empty defaults, leaving
 * subclasses to implement HttpResultCallback.
 */
package com.draneza.saf.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draneza.saf.callback.HttpResultCallback;
import com.draneza.saf.callback.ResponseCallback;
import com.lidroid.xutils.ViewUtils;

public abstract class BaseFragment extends Fragment implements HttpResultCallback, ResponseCallback {
    protected BaseActivity activity;
    protected boolean loaded = false;
    protected View rootView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.inject(this, view);
        // The host must be a BaseActivity or this cast throws.
        activity = (BaseActivity) getActivity();
        activity.setListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
    
    @Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void callbackByte(Integer statValue, String requestURL, byte[] xml) {
	}

	@Override
	public void callback(Integer statValue, String requestURL, String resultXml) {
	}

	@Override
	public void callbackBigFile(Integer statValue, String requestURL) {
	}
}
