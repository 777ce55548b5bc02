/*
 * Stand-in for the load-more variant of ultra-ptr's PtrHandler2: a handler that also answers a pull
 * up at the end of the content.
 */
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler2 extends PtrHandler {
    boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer);

    void onLoadMoreBegin(PtrFrameLayout frame);
}
