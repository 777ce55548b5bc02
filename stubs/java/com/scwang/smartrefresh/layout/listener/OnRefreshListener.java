/*
 * Stand-in for SmartRefreshLayout 1.x's OnRefreshListener (not served): the user pulled to refresh.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnRefreshListener {
    void onRefresh(SmartRefreshLayout refreshLayout);
}
