/*
 * Stand-in for ultra-ptr's PtrUIHandler: a view (such as MaterialHeader) that follows the pull and
 * the refresh state.
 */
package in.srain.cube.views.ptr;

public interface PtrUIHandler {
    /** Back at rest, nothing pulled. */
    void onUIReset(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);

    /** percent is the pull distance over the distance that starts a refresh (1 = enough). */
    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, float percent);
}
