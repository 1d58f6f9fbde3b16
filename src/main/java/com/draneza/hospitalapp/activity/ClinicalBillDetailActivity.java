/*
 * Shows the line items and total fee of one bill, taken from the extras of the Intent that opened
 * this screen. loadBill runs right after setContentView, so it works on this layout's views. It
 * prefers a "record" extra and falls back to a "sheet" extra. Either way, the item list goes to
 * BillItemAdapter and the fee to the amount view. The left header button closes the screen.
 */
package com.draneza.hospitalapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter.BillItemAdapter;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.Item;
import com.draneza.hospitalapp.http.bean.Sheet;
import com.draneza.hospitalapp.http.bean.SheetRecord;
import com.draneza.saf.utils.TextFormatter;
import com.draneza.saf.view.listview.MyListView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
* <p>Description: 单据明细</p>
*/
public class ClinicalBillDetailActivity extends FormsActivity{

	@ViewInject(R.id.tvTitle)
	private TextView titleView;
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	@ViewInject(R.id.tvRight)
	private TextView rightView;
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;
	@ViewInject(R.id.lvSheet)
	private MyListView sheetList;
	@ViewInject(R.id.tvAmount)
	private TextView amountView;
	
	private BillItemAdapter adapter;
	private List<Item> items;
	private SheetRecord record;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_clinicalbilldetail);
		loadBill();
	}
	
	private void loadBill() {
		titleView.setText("单据明细");		
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		getIntent();
		Bundle bundle = getIntent().getExtras();
		
		// Either a saved record or a freshly built sheet is passed in
		record = (SheetRecord) bundle.getSerializable("record");
		// The sheet extra is read only when no record extra was passed, so a record wins if both
		// are present.
		if (record == null) {
			Sheet sheet =  (Sheet) bundle.getSerializable("sheet");
			items = sheet.getList1();
			// The fee is turned into text by string concatenation before TextFormatter formats it
			// for display.
			String amount = sheet.getSheetfee() + "";
			amountView.setText(TextFormatter.formatAmountTwoDecimals(amount));
		}else {
			items = record.getList1();
			String amount = record.getSheetfee() + "";
			amountView.setText(TextFormatter.formatAmountTwoDecimals(amount));
		}
		// A bill without an item list still gets an empty list, so the adapter is never built on
		// null.
		if (items == null) {
			items = new ArrayList<Item>();
		}
		adapter = new BillItemAdapter(this, items);
		sheetList.setAdapter(adapter);
		
	}
	@OnClick({R.id.lltLeft})
	public void back(View view) {
		switch (view.getId()) {
		// The left header layout is the only view this handler is registered for.
		case R.id.lltLeft:
			finish();
			break;
		default:
			break;
		}
	}
}
