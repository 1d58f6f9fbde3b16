package com.draneza.hospitalapp.adapter;

import android.widget.TextView;

/**
 * 候诊提醒viewHolder
 */
class ReminderViewHolder {
    /**
     * Queue row views, looked up once when the row is inflated and reused through the tag.
     */
    TextView nameView;
    TextView roomView; //科室
    TextView siteView; //地点
    TextView queueNoView; //排队号
    TextView leftTimeView; //预计等候时间
    TextView queueNumView; //排队人数
}
