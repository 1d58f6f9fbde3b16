/*
 * Shows the floor list of one building. onCreate reads a building name and a BuildingRsp from the
 * launching intent's extras, puts the name in the title bar and hands the response's list to a
 * BuildingAdapter on the list view. MapActivity supplies both extras under the keys "building" and
 * "rsp". The network callbacks only defer to FormsActivity, since this screen sends no requests of
 * its own.
 */
package com.draneza.hospitalapp.activity.map;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter.BuildingAdapter;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.Building;
import com.draneza.hospitalapp.http.response.BuildingRsp;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.List;

public class BuildingActivity extends FormsActivity{

	@ViewInject(R.id.tvTitle)
	private TextView titleView;
	@ViewInject(R.id.lvFloor)
	private ListView floorListView;
	
	private BuildingAdapter adapter;
	private List<Building> buildings;
	
	@OnClick(R.id.btnBack)
	public void back(View v){
		finish();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_building);
		Bundle bundle = getIntent().getExtras();
		// With no extras, the title and the list stay as the layout defines them.
		if(bundle != null){
			// Appending "" turns a missing name into the text "null" rather than passing null to
			// setText.
			String buildingName = bundle.getString("building") + "";
			titleView.setText(buildingName);
			// The cast relies on the sender storing a BuildingRsp under "rsp", as MapActivity
			// does.
			BuildingRsp rsp = (BuildingRsp) bundle.getSerializable("rsp");
			buildings = rsp.getList();
			adapter = new BuildingAdapter(this, buildings);
			floorListView.setAdapter(adapter);
		}
	}
	
	
	@Override
	public void onException(String path, String exceptionId, String exceptionMsg, String exs) {
		super.onException(path, exceptionId, exceptionMsg, exs);
	}
	
	@Override
	public void onFailure(String failureId, String failureMsg) {
		super.onFailure(failureId, failureMsg);
	}
	
	@Override
	public void onSuccess(String path, String methodName, String params) {
		super.onSuccess(path, methodName, params);
	}
	
}
