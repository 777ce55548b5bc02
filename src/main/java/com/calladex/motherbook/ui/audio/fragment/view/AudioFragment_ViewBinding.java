/*
 * Binds the eight view fields of AudioFragment from an inflated view and clears them again on
 * unbind. The constructor fills the fields, and unbind nulls them together with the stored target.
 */
package com.calladex.motherbook.ui.audio.fragment.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.widget.CircleProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class AudioFragment_ViewBinding implements Unbinder {
  private AudioFragment target;

  /**
   * Each lookup throws with the quoted field name if its id is missing from source or the view has
   * another class, so a layout lacking any of these ids fails at bind time.
   */
  public AudioFragment_ViewBinding(AudioFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.circleProgressbar = Utils.findRequiredViewAsType(source, R.id.circleProgressbar, "field 'circleProgressbar'", CircleProgressBar.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlMusic = Utils.findRequiredViewAsType(source, R.id.rl_music, "field 'rlMusic'", RelativeLayout.class);
    target.ivMusic = Utils.findRequiredViewAsType(source, R.id.iv_music, "field 'ivMusic'", RoundedImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AudioFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to the old view hierarchy, and any later use of
    // these fields meets null.
    target.tabLayout = null;
    target.viewpager = null;
    target.circleProgressbar = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlMusic = null;
    target.ivMusic = null;
    target.rlTitle = null;
  }
}
