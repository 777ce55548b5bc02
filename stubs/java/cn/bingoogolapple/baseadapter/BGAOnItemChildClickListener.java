/*
 * Stand-in for bga-baseadapter's BGAOnItemChildClickListener (not served): a tap on a view inside a
 * row that the row registered with BGAViewHolderHelper.setItemChildClickListener.
 */
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
