/*
 * Callback that OptionDialog invokes with the SortBean the user tapped.
 */
package com.calladex.motherbook.widget;

import com.calladex.motherbook.ui.community.bean.SortBean;

public interface OptionListener {
    void onItemClick(SortBean sortBean);
}
