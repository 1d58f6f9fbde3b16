/*
 * On a tap of any row in MyHealthCardActivity's card list, clears the list's selection and
 * refreshes it; the tapped position and id are ignored.
 */
package com.draneza.hospitalapp.activity;

import android.view.View;
import android.widget.AdapterView;

class HealthCardItemClickListener implements AdapterView.OnItemClickListener {
  final MyHealthCardActivity activity;

  HealthCardItemClickListener(MyHealthCardActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      this.activity.cardList.clearSelection();
      this.activity.cardList.refreshList();
  }
}
