/*
 * Binds the tree activity's fields to views found in its layout and attaches the back-button click
 * handler. The constructor looks up each view by resource id and assigns it to the matching
 * TreeActivity field. unbind reverses this by clearing the fields and the listener, and it can be
 * called only once per binding.
 */
package com.calladex.motherbook.ui.personal.tree.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class TreeActivity_ViewBinding implements Unbinder {
  private TreeActivity target;

  private View viewTitleBack;

  public TreeActivity_ViewBinding(TreeActivity target) {
    // With no source given, views are looked up from the activity window's decor view, which holds
    // the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public TreeActivity_ViewBinding(final TreeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and typed, and the label passed with it names the field it fills.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.ivTree = Utils.findRequiredViewAsType(source, R.id.iv_tree, "field 'ivTree'", ImageView.class);
    target.ivGrandma = Utils.findRequiredViewAsType(source, R.id.iv_grandma, "field 'ivGrandma'", RoundedImageView.class);
    target.ivGrandpa = Utils.findRequiredViewAsType(source, R.id.iv_grandpa, "field 'ivGrandpa'", RoundedImageView.class);
    target.ivGrandfather = Utils.findRequiredViewAsType(source, R.id.iv_grandfather, "field 'ivGrandfather'", RoundedImageView.class);
    target.ivGrandmother = Utils.findRequiredViewAsType(source, R.id.iv_grandmother, "field 'ivGrandmother'", RoundedImageView.class);
    target.ivMother = Utils.findRequiredViewAsType(source, R.id.iv_mother, "field 'ivMother'", RoundedImageView.class);
    target.ivFather = Utils.findRequiredViewAsType(source, R.id.iv_father, "field 'ivFather'", RoundedImageView.class);
    target.ivBaby = Utils.findRequiredViewAsType(source, R.id.iv_baby, "field 'ivBaby'", RoundedImageView.class);
    target.ivBother = Utils.findRequiredViewAsType(source, R.id.iv_bother, "field 'ivBother'", RoundedImageView.class);
    target.ivSister = Utils.findRequiredViewAsType(source, R.id.iv_sister, "field 'ivSister'", RoundedImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The title_back view is kept in a field so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    // Clicks go through the library's debouncing listener before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TreeActivity target = this.target;
    // A second unbind call throws, because target is cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.ivTree = null;
    target.ivGrandma = null;
    target.ivGrandpa = null;
    target.ivGrandfather = null;
    target.ivGrandmother = null;
    target.ivMother = null;
    target.ivFather = null;
    target.ivBaby = null;
    target.ivBother = null;
    target.ivSister = null;
    target.llTop = null;

    // Removing the listener here drops the listener's reference to the activity it captured.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
