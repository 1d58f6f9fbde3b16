/*
 * Caches child view lookups per row in a SparseArray stored as the row's tag, so repeated findView
 * calls skip findViewById.
 */
package com.draneza.saf.utils.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * 视图相关工具
 * 
 */
public class ViewHolder {

    /**
     * 快速查找视图
     * @param view view
     * @param viewId 要查找的视图的ID
     * @return 查找到的视图，若查找失败返回null
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View view, int viewId) {
        // Any other object already in the tag causes a ClassCastException, and a missing id caches
        // null, so it is searched again next time.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }

        View childView = viewHolder.get(viewId);
        if (childView == null) {
            childView = view.findViewById(viewId);
            viewHolder.put(viewId, childView);
        }

        return (T) childView;
    }
}
