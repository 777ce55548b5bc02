/*
 * Looks up PersonItemFragment's four annotated views by id within the given source view and
 * assigns them, and unbind clears them again. Each lookup throws when the id is absent or the view
 * has another type, and the quoted field description goes into the error message.
 */
package com.calladex.motherbook.ui.audio.music.person.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PersonItemFragment_ViewBinding implements Unbinder {
  private PersonItemFragment target;

  @UiThread
  public PersonItemFragment_ViewBinding(PersonItemFragment target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonItemFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvDuty = null;
    target.tvInfo = null;
  }
}
