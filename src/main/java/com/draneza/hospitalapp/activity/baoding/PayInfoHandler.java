package com.draneza.hospitalapp.activity.baoding;

import android.os.Handler;
import android.os.Message;

import com.draneza.hospitalapp.R;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Recomputes the payment summary of the pay info screen each time message 1 arrives. It takes the
 * total fee from the adapter and walks the adapter's checked map to build checkMark, a string of
 * one digit per row. It also toggles the pay button and the select-all state. Every other message
 * is ignored.
 */
class PayInfoHandler extends Handler {
    final PayInfoBDActivity activity;

    PayInfoHandler(PayInfoBDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            default:
                return;
            case 1:
                // sumFee decides the large-payment (ETOKEN) route in the hdPayCreate callback.
                this.activity.sumFee = this.activity.adapter.getTotalFee();
                BigDecimal amount = new BigDecimal(this.activity.adapter.getTotalFee());
                // Mode 4 is BigDecimal's ROUND_HALF_UP at two decimals. doubleValue drops trailing
                // zeros, so a total of 7.5 becomes 7.50 and then shows as "7.5元".
                this.activity.roundedFee = amount.setScale(2, 4).doubleValue();
                this.activity.totalText.setText(String.valueOf(String.valueOf(this.activity.roundedFee)
                        + "元"));
                HashMap<Integer, Boolean> checkedStates = this.activity.adapter.getCheckedMap();
                this.activity.selectedItems.clear();
                int i = 0;
                // Reads keys 0 through size − 1, so the map's keys must be exactly those row
                // indexes. i counts the checked rows. An unchecked row turns the pay button off
                // only while no checked row has been seen yet.
                for (int j = 0; j < checkedStates.size(); j++) {
                    if (checkedStates.get(j) == true) {
                        i++;
                        this.activity.selectedItems.add("0");
                        this.activity.payButton.setFocusable(true);
                        this.activity.payButton.setBackgroundResource(R.drawable.btn_yellow);
                    } else if (checkedStates.get(j) != true) {
                        this.activity.selectedItems.add("1");
                        this.activity.setChecked(false);
                        if (i == 0) {
                            this.activity.payButton.setFocusable(false);
                            this.activity.payButton
                                    .setBackgroundResource(R.drawable.button_on);
                        }
                    }
                }
                // The list text "[0, 1, 0]" becomes "0 1 0" and then "010" once the spaces are
                // removed, so checkMark holds one digit per row.
                String itemsText = this.activity.selectedItems.toString();
                itemsText = itemsText.replace(",", "").replace("[", "").replace("]", "");
                this.activity.checkMark = new StringBuilder(String.valueOf(itemsText)).toString();
                this.activity.checkMark = this.activity.checkMark.replace(" ", "").trim();
                // 0：选中，1：未选中

                if (i == checkedStates.size()) {
                    // An empty map also gives i == size, so that case is split out to keep
                    // select-all off and the pay button disabled; otherwise every row is checked
                    // and select-all is turned on.
                    if ((i == 0) && (checkedStates.size() == 0)) {
                        this.activity.setChecked(false);
                        this.activity.payButton.setFocusable(false);
                        this.activity.payButton.setBackgroundResource(R.drawable.button_on);
                    } else {
                        this.activity.setChecked(true);
                        this.activity.payButton.setFocusable(true);
                        this.activity.payButton.setBackgroundResource(R.drawable.btn_yellow);
                    }
                }
                break;
        }
    }
}
