/*
 * Stand-in for bga-baseadapter's BGAOnRVItemLongClickListener (not served): a long press on a row;
 * true consumes it.
 */
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemLongClickListener {
    boolean onRVItemLongClick(ViewGroup parent, View itemView, int position);
}
