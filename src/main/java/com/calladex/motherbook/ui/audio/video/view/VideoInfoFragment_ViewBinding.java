/*
 * Assigns the fragment's two text view fields from views found by id in the inflated layout, and
 * clears them on unbind. A missing or wrongly typed view throws during binding.
 */
package com.calladex.motherbook.ui.audio.video.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class VideoInfoFragment_ViewBinding implements Unbinder {
  private VideoInfoFragment target;

  public VideoInfoFragment_ViewBinding(VideoInfoFragment target, View source) {
    this.target = target;

    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tvSpecial'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoInfoFragment target = this.target;
    // A binding can be cleared only once: target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntroduction = null;
    target.tvSpecial = null;
  }
}
