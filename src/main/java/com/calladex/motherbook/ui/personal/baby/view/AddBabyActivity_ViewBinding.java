/*
 * Binds AddBabyActivity's view fields and click handling to its inflated layout using
 * ButterKnife's helpers. The constructor looks up each view by id and casts it into the activity's
 * fields. It gives four views a debounced listener, and each listener forwards to the single
 * onClick(View), so that method must tell the views apart by id. unbind() reverses this by nulling
 * the activity's fields, detaching the listeners and dropping the held views, and it may run only
 * once per binding.
 */
package com.calladex.motherbook.ui.personal.baby.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AddBabyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private AddBabyActivity target;

  /**
   * The four click views are kept only so that unbind() can remove their listeners later.
   */
  private View imgBabyView;

  private View titleBackView;

  private View llDateView;

  private View llSexView;

  public AddBabyActivity_ViewBinding(AddBabyActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddBabyActivity_ViewBinding(final AddBabyActivity target, View source) {
    this.target = target;

    View view;
    // This view is both stored in a field and wired for clicks, so it is looked up untyped first
    // and cast separately.
    view = Utils.findRequiredView(source, R.id.img_baby, "field 'imgBaby' and method 'onClick'");
    target.imgBaby = Utils.castView(view, R.id.img_baby, "field 'imgBaby'", RoundedImageView.class);
    imgBabyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // title_back has no field; it is looked up only to attach the click forwarder.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onClick'");
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddBabyActivity target = this.target;
    // Guards against unbinding twice; target is cleared before any other work so the check holds
    // for later calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBaby = null;
    target.rlTitle = null;
    target.etName = null;
    target.tvDate = null;
    target.tvSex = null;
    target.etHeight = null;
    target.etWeight = null;
    target.tvSubmit = null;

    imgBabyView.setOnClickListener(null);
    imgBabyView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
  }
}
