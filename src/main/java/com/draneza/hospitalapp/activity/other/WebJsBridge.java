/*
 * Object that WebViewActivity registers as "android" for pages whose title contains 注册. The
 * two-argument a only logs the number and token it receives; the no-argument a logs and finishes
 * the hosting activity.
 */
package com.draneza.hospitalapp.activity.other;

import com.draneza.saf.base.BaseActivity;
import com.draneza.saf.log.Logger2;

// 方法名由网页JS按名调用，不可更改
public class WebJsBridge {
	
	private BaseActivity activity; 
	
	public WebJsBridge(BaseActivity activity) {
		this.activity = activity;
	}
	
	public void a(int i,String tokenStr){
		Logger2.infoSaf("ti: "+i);
		Logger2.infoSaf("token: " + tokenStr);
	}
	
	public void a(){
		Logger2.infoSaf("finish");
	    activity.finish();	
	}
}
