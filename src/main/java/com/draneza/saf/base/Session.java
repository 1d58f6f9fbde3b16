/*
 * Holds app-wide state in a process singleton. A static key-value map backs most getters and
 * setters, while the hospital, health card and handler live in instance fields. Several getters
 * create and store a default on first read, so later calls return that same object. reset()
 * empties the map and drops the instance, so the next getInstance() builds a Session whose
 * instance fields are empty again. clear() and clearValues() touch only the map.
 */
package com.draneza.saf.base;

import android.app.Activity;
import android.os.Handler;

import com.draneza.hospitalapp.http.bean.HealthCard;
import com.draneza.hospitalapp.http.bean.Hospital;
import com.draneza.hospitalapp.http.bean.Patient;
import com.draneza.hospitalapp.http.bean.UserInfo;
import com.draneza.saf.bean.FragmentBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class Session {
	public static final String USER_ID_KEY = "user_id";
	public static final String ACCESS_TOKEN_KEY = "access_token";
	public static final String USER_INFO_KEY = "user_info";
	public static final String CITY_TYPE_KEY = "city_type";
	public static final String REQUEST_NO_KEY = "ReqestNo";
	public static final String ORDER_ID_KEY = "order_id";
	/**
	 * Static, so it is shared by every Session object and is not dropped with the instance;
	 * reset() has to empty it explicitly.
	 */
	private static Map<String, Object> attributes = new HashMap<String, Object>();
	private static Session instance;
	public List<FragmentBean> fragments = new ArrayList<FragmentBean>();
	private Handler handler;
	/**
	 * A HashSet, so adding the same Activity twice keeps one entry; finishActivities walks this
	 * set.
	 */
	public HashSet<Activity> activities = new HashSet<Activity>();

	Hospital hospital;
	HealthCard healthCard;

	public Object get(String key) {
		return attributes.get(key);
	}

	public void setFrom(int from) {
		this.put("from", from);
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setHealthCard(HealthCard healthCard) {
		this.healthCard = healthCard;
	}

	public void setHospital(Hospital hospital) {
		this.hospital = hospital;
	}

	public void setPatient(Patient patient) {
		this.put("patient", patient);
	}

	public void setUserInfo(UserInfo userInfo) {
		// The literal "user_info" is the same key as USER_INFO_KEY, so getUserInfo reads what is
		// stored here.
		this.put("user_info", userInfo);
	}

	public void setAttachFragment(FragmentBean fragment) {
		this.put("attach_fragment", fragment);
	}

	public void put(String key, Object object) {
		attributes.put(key, object);
	}

	public void setAddFlag(boolean addFlag) {
		this.put("add_flag", addFlag);
	}

	/**
	 * Lazy creation with no locking; both branches return the same field, so calls after the first
	 * get the stored instance.
	 */
	public static Session getInstance() {
		if (instance == null) {
			instance = new Session();
		} else {
			return instance;
		}
		return instance;
	}

	public void clear() {
		attributes.clear();
	}

	/**
	 * Removes the values that the booking and payment screens leave for each other; the sign-in
	 * and the user's cards stay.
	 */
	public void clearValues() {
		for (String key : new String[] { "paylist", "hdHyList", "map", "list", "registerlist" }) {
			attributes.remove(key);
		}
	}

	public void setUserId(String userId) {
		this.put(USER_ID_KEY, userId);
	}

	/**
	 * Any caller still holding the old Session keeps its own hospital, health card and handler but
	 * shares the now empty static map.
	 */
	public void reset() {
		clear();
		instance = null;
	}

	public void setAccessToken(String accessToken) {
		this.put(ACCESS_TOKEN_KEY, accessToken);
	}

	public String getUserId() {
		return (String) this.get(USER_ID_KEY);
	}

	public String getAccessToken() {
		return (String) this.get(ACCESS_TOKEN_KEY);
	}

	public Handler getHandler() {
		return handler;
	}

	public FragmentBean getAttachFragment() {
		return (FragmentBean) this.get("attach_fragment");
	}

	public UserInfo getUserInfo() {
		// Stores the default before returning it, so changes a caller makes to the returned
		// UserInfo are seen by later calls.
		if (this.get(USER_INFO_KEY) == null) {
			this.put(USER_INFO_KEY, new UserInfo());
		}
		return (UserInfo) this.get(USER_INFO_KEY);
	}

	public Patient getPatient() {
		// Same pattern as getUserInfo: an empty Patient is stored on first read and reused after
		// that.
		if (this.get("patient") == null) {
			this.put("patient", new Patient());
		}
		return (Patient) this.get("patient");
	}

	public boolean isAddFlag() {
		if (this.get("add_flag") == null) {
			this.put("add_flag", false);
		}

		// The stored value is an autoboxed Boolean from setAddFlag or the default above, so the
		// unboxing cast holds.
		return (Boolean) this.get("add_flag");
	}

	public int getFrom() {
		if (this.get("from") == null) {
			// When nothing has been set, "from" defaults to 1 and stays 1 until setFrom changes
			// it.
			this.put("from", 1);
		}
		return (Integer) this.get("from");
	}

	public Hospital getHospital() {
		return hospital;
	}

	public HealthCard getHealthCard() {
		return healthCard;
	}

	public void finishActivities() {
		// 结束该应用程序所有的Activity
		if (activities.size() > 0) {
			for (Activity a : activities) {
				// Activities that are already finishing are skipped; the set itself is left as it
				// is.
				if (!a.isFinishing()) {
					a.finish();
				}
			}
		}
	}
}
