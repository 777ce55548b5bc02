/*
 * Connects PasswordCheckActivity to its layout. The constructor looks up each required view in the
 * source view and assigns it to the activity's fields. Only iv_cancel gets a debouncing click
 * listener, which calls onViewClicked. unbind reverses this once, nulling the fields and removing
 * that listener.
 */
package com.calladex.motherbook.ui.user.password.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class PasswordCheckActivity_ViewBinding implements Unbinder {
  private PasswordCheckActivity target;

  private View viewIvCancel;

  public PasswordCheckActivity_ViewBinding(PasswordCheckActivity target) {
    // The window's decor view serves as the root for every lookup in the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordCheckActivity_ViewBinding(final PasswordCheckActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    // The activity has no field for iv_cancel, so this view is kept only in viewIvCancel, where
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    viewIvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordCheckActivity target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etMobile = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvNext = null;

    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
  }
}
