/*
 * Stand-in for ultra-ptr's PtrClassicFrameLayout: a PtrFrameLayout that comes with a header of its
 * own (a spinner) until setHeaderView replaces it.
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.header.MaterialHeader;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        MaterialHeader header = new MaterialHeader(context);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        header.setPadding(0, padding, 0, padding);
        setHeaderView(header);
        addPtrUIHandler(header);
    }
}
