/*
 * Stand-in for the load-more variant of ultra-ptr's PtrDefaultHandler2: besides the pull down at the
 * top, a load more may start when the content can't scroll further down.
 */
package in.srain.cube.views.ptr;

import android.view.View;

public abstract class PtrDefaultHandler2 extends PtrDefaultHandler implements PtrHandler2 {

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return !canScroll(content, 1);
    }
}
