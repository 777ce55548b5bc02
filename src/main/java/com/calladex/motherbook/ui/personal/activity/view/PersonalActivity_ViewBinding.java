/*
 * Wires PersonalActivity's view fields and click handling to its layout. The constructor looks up
 * each required view by id, assigns the typed fields on the activity, and attaches debouncing
 * click listeners that all call onViewClicked. Every clickable view is also kept in a private
 * field so that unbind can detach its listener. unbind nulls the activity's view fields and these
 * references, and a second call throws.
 */
package com.calladex.motherbook.ui.personal.activity.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already released.
   */
  private PersonalActivity target;

  private View viewLlDate;

  private View viewLlName;

  private View viewLlNickname;

  private View viewTvLogout;

  private View viewTitleBack;

  private View viewLlHead;

  private View viewLlIdentity;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // For an activity, the search starts at its window's decor view, so every id must exist
    // somewhere in that hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted string names the field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // ll_date is both a field and a click target, so it is looked up once, cast into the field,
    // and kept in viewLlDate for unbind.
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    viewLlDate = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, which damps double taps that could open two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_identity, "field 'llIdentity' and method 'onViewClicked'");
    target.llIdentity = Utils.castView(view, R.id.ll_identity, "field 'llIdentity'", LinearLayout.class);
    viewLlIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views have no field on the activity; only a listener is attached, and the view is
    // kept here so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
    viewLlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    viewLlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onViewClicked'");
    viewLlNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // A second unbind would otherwise reach references that are already null, so it fails early
    // with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.ivHead = null;
    target.tvMobile = null;
    target.tvName = null;
    target.tvNickname = null;
    target.tvDate = null;
    target.llDate = null;
    target.tvIdentity = null;
    target.llIdentity = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    viewLlDate.setOnClickListener(null);
    viewLlDate = null;
    viewLlIdentity.setOnClickListener(null);
    viewLlIdentity = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewLlHead.setOnClickListener(null);
    viewLlHead = null;
    viewLlName.setOnClickListener(null);
    viewLlName = null;
    viewLlNickname.setOnClickListener(null);
    viewLlNickname = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
  }
}
