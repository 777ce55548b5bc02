/*
 * Looks up the views a VaccineDetailActivity needs in its layout and stores them in the activity's
 * fields. It also sends taps on the back control to onViewClicked, and unbind undoes both. Every
 * lookup is required, so a missing id or a view of the wrong type throws when the binding is
 * constructed. unbind may run only once; a second call throws.
 */
package com.calladex.motherbook.ui.discover.vaccine.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class VaccineDetailActivity_ViewBinding implements Unbinder {
  private VaccineDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it installs.
   */
  private View titleBackView;

  public VaccineDetailActivity_ViewBinding(VaccineDetailActivity target) {
    // With no root given, the search runs over the whole window, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VaccineDetailActivity_ViewBinding(final VaccineDetailActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VaccineDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first marks this binding as spent, so any later unbind call fails the
    // null check above.
    this.target = null;

    target.titleName = null;
    target.tvName = null;
    target.tvIntroduction = null;
    target.tvProgress = null;
    target.tvPerson = null;
    target.tvNote = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
