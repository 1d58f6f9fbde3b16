package com.draneza.hospitalapp.http.response;

import com.draneza.hospitalapp.http.bean.Reminder;

import java.util.List;

/**
 * Adds only a Reminder list to the RootRsp fields.
 */
public class ReminderRsp extends RootRsp {
	private static final long serialVersionUID = 1L;
	private List<Reminder> list;

	public List<Reminder> getList() {
		return list;
	}

	public void setList(List<Reminder> list) {
		this.list = list;
	}
}
