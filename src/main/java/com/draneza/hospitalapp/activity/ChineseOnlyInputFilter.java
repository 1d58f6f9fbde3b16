/*
 * Input filter for a DepartmentActivity text field that lets an edit through only when every
 * inserted character lies in the CJK ideograph range U+4E00 to U+9FA5.
 */
package com.draneza.hospitalapp.activity;

import android.text.InputFilter;
import android.text.Spanned;

class ChineseOnlyInputFilter implements InputFilter {

    final DepartmentActivity activity;

    ChineseOnlyInputFilter(DepartmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        String str = source.toString();
        //正则表达式校验中文
        if (!str.matches("[\u4E00-\u9FA5]+")) {
            return "";
        }
        return source;
    }
}
