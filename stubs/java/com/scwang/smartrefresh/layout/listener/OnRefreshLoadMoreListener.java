// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener: only the members this app calls.
package com.scwang.smartrefresh.layout.listener;

/**
 * One listener for both the refresh and the load-more callbacks.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
