/*
 * Applies a card picked from a dialog list to MyAddMoreMoneyActivity. The index selects both the
 * number shown from cardNumbers and the limit from validCards, so both must share one order.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class CardSelectListener implements DialogInterface.OnClickListener {
  final MyAddMoreMoneyActivity activity;

  CardSelectListener(MyAddMoreMoneyActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
      this.activity.selectCardText.setText("支付卡号:" + "   " + this.activity.cardNumbers[which]);
      this.activity.limitAmount = this.activity.validCards.get(which).getLmtamt();
  }
}
