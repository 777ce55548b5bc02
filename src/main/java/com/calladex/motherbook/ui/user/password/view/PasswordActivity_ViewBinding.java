/*
 * Connects PasswordActivity to its layout. The constructor finds each required view in the source
 * view and assigns it to the activity's fields, then wires iv_password and iv_cancel to
 * onViewClicked through debouncing click listeners. unbind clears those fields and removes both
 * listeners. The two clickable views are kept in fields so that unbind can reach their listeners,
 * and unbind can succeed only once.
 */
package com.calladex.motherbook.ui.user.password.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  private View viewIvPassword;

  private View viewIvCancel;

  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // With no source view given, every lookup runs against the window's decor view, which contains
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password_1, "field 'etPassword1'", EditText.class);
    // iv_password is both a field and a click target. It is found once as a plain View, cast to
    // ImageView for the field, and the same view then receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_password, "field 'ivPassword' and method 'onViewClicked'");
    target.ivPassword = Utils.castView(view, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    viewIvPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // iv_cancel is bound only for its click, so no activity field is set here. The view is
    // remembered in viewIvCancel so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    viewIvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    // A second call finds target already null and throws, which makes each binding usable for a
    // single unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPassword = null;
    target.etPassword1 = null;
    target.ivPassword = null;
    target.tvSubmit = null;

    // The anonymous listeners capture the activity through target, so removing them stops the
    // views from keeping the activity reachable.
    viewIvPassword.setOnClickListener(null);
    viewIvPassword = null;
    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
  }
}
