/*
 * Generic list adapter that backs a list view with a List. It inflates one row layout and leaves
 * subclasses to bind each item in fillView.
 */
package com.draneza.saf.utils.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.draneza.saf.base.BaseActivity;

import java.util.List;

/**
 * 列表适配器基类
 * 
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> items;
    protected BaseActivity activity;
    protected int layoutId;

    /**
     * 构造函数
     * @param activity 上下文
     * @param items 项数据
     * @param layoutId 布局ID
     */
    public BaseListAdapter(BaseActivity activity, List<T> items, int layoutId) {
        this.activity = activity;
        // The caller's list is kept, not copied, so after changing it call notifyDataSetChanged to
        // refresh the view.
        this.items = items;
        this.layoutId = layoutId;
    }

    /**
     * 填充Item视图
     * @param position 位置
     * @param item 数据项
     * @param view
     */
    public abstract void fillView(int position, T item, View view);

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows skip inflation and keep the previous item's content, so fillView must set
        // every field it uses.
        if (convertView == null)
            convertView = LayoutInflater.from(this.activity).inflate(this.layoutId, parent, false);

        this.fillView(position, this.items.get(position), convertView);
        return convertView;
    }
}
