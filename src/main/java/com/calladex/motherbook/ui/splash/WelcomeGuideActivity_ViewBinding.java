/*
 * Sets vpGuide on a WelcomeGuideActivity to the view with id vp_guide, and sets it back to null on
 * unbind. Each binding object serves one target, and unbind works only once.
 */
package com.calladex.motherbook.ui.splash;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class WelcomeGuideActivity_ViewBinding implements Unbinder {
    private WelcomeGuideActivity target;

    @UiThread
    public WelcomeGuideActivity_ViewBinding(WelcomeGuideActivity target) {
        // Searching from the window decor view covers everything setContentView installed, so that
        // call must happen first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelcomeGuideActivity_ViewBinding(WelcomeGuideActivity target, View source) {
        this.target = target;

        // Throws if vp_guide is missing or is not a ViewPager; the quoted text names the field in
        // that error.
        target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    }

    @Override
    public void unbind() {
        WelcomeGuideActivity target = this.target;
        // A second unbind throws here, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpGuide = null;
    }
}
