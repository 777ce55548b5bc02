/*
 * Stand-in for ultra-ptr's PtrHandler (the served ultra-ptr lacks the load-more members the code
 * uses, so this package stands in whole): decides whether a pull down may start and starts the
 * refresh.
 */
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
