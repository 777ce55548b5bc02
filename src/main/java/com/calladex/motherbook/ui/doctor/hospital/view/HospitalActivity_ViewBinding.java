/*
 * Connects HospitalActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id, stores it in the activity's field and installs debouncing
 * click listeners that forward to onViewClicked; unbind reverses all of this. The binding keeps
 * the clicked views itself so it can remove their listeners after the activity's fields are
 * cleared.
 */
package com.calladex.motherbook.ui.doctor.hospital.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class HospitalActivity_ViewBinding implements Unbinder {
  private HospitalActivity target;

  private View retryButtonView;
  private View titleBackView;

  @UiThread
  public HospitalActivity_ViewBinding(HospitalActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view, so this
    // must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalActivity_ViewBinding(final HospitalActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.areaList = Utils.findRequiredViewAsType(source, R.id.area_list, "field 'areaList'", RecyclerView.class);
    // retry_button is looked up once as a plain View to attach the listener and is then cast to
    // TextView for the field; title_back gets only a listener and no field.
    view = Utils.findRequiredView(source, R.id.retry_button, "field 'retryButton' and method 'onViewClicked'");
    target.retryButton = Utils.castView(view, R.id.retry_button, "field 'retryButton'", TextView.class);
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.placeList = Utils.findRequiredViewAsType(source, R.id.place_list, "field 'placeList'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.areaList = null;
    target.retryButton = null;
    target.llEmpty = null;
    target.placeList = null;
    target.llContent = null;

    // Listeners are detached through the stored views, since the activity's own fields were set to
    // null just above.
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
