// Stand-in for BaseRecyclerViewAdapterHelper's IExpandable: only the members this app calls
// (and those BaseQuickAdapter's expand/collapse need).
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * A row that owns sub-rows, which the adapter inserts into its list right after it on expand.
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
