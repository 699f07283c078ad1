package com.calderex.beauty.camera.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Adapter that tracks a single checked row by position. Subclasses set checkedPosition in their
 * constructors, using -1 for "nothing checked"; otherwise Java's default of 0 checks the first
 * row.
 */
public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    protected int checkedPosition;

    public BaseCheckPositionAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * return the current check item, return null if the check position is out of range
     */
    public T getCheckedItem() {
        if (checkedPosition < 0 || checkedPosition >= getDefItemCount()) {
            return null;
        }
        return getItem(checkedPosition);
    }

    /**
     * get current check position
     *
     * @return 当前选中的位置
     */
    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * update the check position
     *
     * @param position the position to check
     * @return true if the check position changed
     */
    public boolean setCheckedPosition(int position) {
        if (checkedPosition == position) {
            return false;
        }
        // A position past the last item leaves the check unchanged and returns false.
        if (position > getItemCount() - 1) {
            return false;
        }
        int oldCheck = checkedPosition;
        checkedPosition = position;
        // Both the old and the new rows are rebound, so the old one loses its highlight and the
        // new one gains it.
        notifyItemChanged(oldCheck);
        notifyItemChanged(checkedPosition);
        return true;
    }

    public boolean setCheckedItem(T item) {
        return setCheckedPosition(getItemPosition(item));
    }
}
