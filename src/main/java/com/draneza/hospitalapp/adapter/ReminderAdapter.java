/*
 * Lists waiting-room queue reminders, showing for each Reminder the patient name, department,
 * location, queue number, number of people waiting and expected wait. A null list is treated as
 * empty: getCount returns 0, getItem returns null and getView fills nothing. Rows come from
 * queue_item and are recycled through a ReminderViewHolder kept in the row tag.
 */
package com.draneza.hospitalapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.http.bean.Reminder;

import java.util.List;

/**
 * 候诊提醒adapter
 */
public class ReminderAdapter extends BaseAdapter{
    private List<Reminder> reminders;
    private Context context;

    public ReminderAdapter(Context context, List<Reminder> reminders) {
        this.context=context;
        this.reminders=reminders;
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list means the list view asks for no rows, so the null checks in
        // getItem and getView act as a second guard.
        return reminders==null ? 0:reminders.size();
    }

    @Override
    public Object getItem(int position) {
        return reminders==null ? null:reminders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReminderViewHolder holder=null;
		
	if (convertView==null) {
	    holder=new ReminderViewHolder();
	    convertView=LayoutInflater.from(context).inflate(R.layout.queue_item, null);
	    
	    holder.nameView=(TextView) convertView.findViewById(R.id.tvName);
	    holder.roomView=(TextView) convertView.findViewById(R.id.tvRoomname);
	    holder.siteView=(TextView) convertView.findViewById(R.id.tvQueueSite);
	    holder.queueNoView=(TextView) convertView.findViewById(R.id.tvQueueNo);
	    holder.queueNumView=(TextView) convertView.findViewById(R.id.tvQueueNum);
	    holder.leftTimeView=(TextView) convertView.findViewById(R.id.tvQueueLeftTime);
	    
	    convertView.setTag(holder);
	}else {
	    holder=(ReminderViewHolder) convertView.getTag();
	}
	
	if (reminders!=null) {
	    Reminder reminder=reminders.get(position);
	    holder.nameView.setText(reminder.getName()+"");
	    holder.roomView.setText(reminder.getDept()+"");//科室
	    holder.siteView.setText(reminder.getLoc()+"");//地点
	    holder.queueNoView.setText(reminder.getSerialno()+"");//排队号
	    // The waiting count gets the suffix 人, so 3 people waiting shows as "3人"; the other fields
	    // append "", so a null value shows as "null".
	    holder.queueNumView.setText(reminder.getWaitnum()+"人");//排队人数
	    holder.leftTimeView.setText(reminder.getWaittime()+"");//预计等候时间
	}
	
	return convertView;
    }

}
