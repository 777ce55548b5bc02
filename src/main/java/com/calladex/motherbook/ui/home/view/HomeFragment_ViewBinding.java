/*
 * Assigns each view field of HomeFragment from a view found by id under a caller-supplied root,
 * and clears all of them again in unbind. There is only a two-argument constructor, so the caller
 * must pass the view hierarchy to search. No listeners are attached, so unbind only nulls fields
 * and the binding keeps no views of its own. Every lookup is required: if a layout lacks any of
 * these ids, or holds a different widget type at one of them, construction throws.
 */
package com.calladex.motherbook.ui.home.view;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.calladex.motherbook.R;
import com.calladex.motherbook.widget.RoundNavigationIndicator;
import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; set to null by the first unbind so that a second call throws.
   */
  private HomeFragment target;

  /**
   * Every id below is searched for under source, so a view outside that hierarchy is not found and
   * the lookup throws.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Finds the view and casts it in one call; the field-name text is used only in the exception
    // thrown when the id is absent or the type does not match.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", SmartRefreshLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", FrameLayout.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    // This field's type is a project widget class, so the view at this id must be that class or a
    // subclass for the cast to succeed.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RoundNavigationIndicator.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.iconRecycler = Utils.findRequiredViewAsType(source, R.id.icon_recycler, "field 'iconRecycler'", RecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The tab layout and the pager below are bound as separate fields; nothing in this binding
    // connects them to each other.
    target.interrogationTl = Utils.findRequiredViewAsType(source, R.id.interrogation_tl, "field 'interrogationTl'", SlidingTabLayout.class);
    target.interrogationVp = Utils.findRequiredViewAsType(source, R.id.interrogation_vp, "field 'interrogationVp'", ViewPager.class);
    target.rvHomeTitleDate = Utils.findRequiredViewAsType(source, R.id.rv_home_title_date, "field 'rvHomeTitleDate'", RecyclerView.class);
    target.llHomeTitleYc = Utils.findRequiredViewAsType(source, R.id.ll_home_title_yc, "field 'llHomeTitleYc'", LinearLayout.class);
    // The rounded image view comes from an external library class, and the cast checks the view
    // against that exact class.
    target.rivHomeHead = Utils.findRequiredViewAsType(source, R.id.riv_home_head, "field 'rivHomeHead'", RoundedImageView.class);
    target.llHomeTitleYcNoSet = Utils.findRequiredViewAsType(source, R.id.ll_home_title_yc_no_set, "field 'llHomeTitleYcNoSet'", LinearLayout.class);
    target.llHomeTitleYcSet = Utils.findRequiredViewAsType(source, R.id.ll_home_title_yc_set, "field 'llHomeTitleYcSet'", LinearLayout.class);
    target.tvHomeTitleYcTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title_yc_title, "field 'tvHomeTitleYcTitle'", TextView.class);
    target.tvHomeTitleYcDay = Utils.findRequiredViewAsType(source, R.id.tv_home_title_yc_day, "field 'tvHomeTitleYcDay'", TextView.class);
    target.llHomeTitleChild = Utils.findRequiredViewAsType(source, R.id.ll_home_title_child, "field 'llHomeTitleChild'", LinearLayout.class);
    target.rivHomeChildHead = Utils.findRequiredViewAsType(source, R.id.riv_home_child_head, "field 'rivHomeChildHead'", RoundedImageView.class);
    target.tvHomeTitleChildName = Utils.findRequiredViewAsType(source, R.id.tv_home_title_child_name, "field 'tvHomeTitleChildName'", TextView.class);
    target.tvHomeTitleChildAge = Utils.findRequiredViewAsType(source, R.id.tv_home_title_child_age, "field 'tvHomeTitleChildAge'", TextView.class);
    target.tvHomeTitleTip = Utils.findRequiredViewAsType(source, R.id.tv_home_title_tip, "field 'tvHomeTitleTip'", TextView.class);
    target.tvHomeTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_home_title_check, "field 'tvHomeTitleCheck'", TextView.class);
    target.ivHomeTitleBg = Utils.findRequiredViewAsType(source, R.id.iv_home_title_bg, "field 'ivHomeTitleBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be nulled first and the fields cleared through the
    // local.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 27 fields assigned in the constructor are nulled here, so the fragment holds no
    // references into the old view hierarchy after unbind; the two lists must stay in step.
    target.banner = null;
    target.rlBanner = null;
    target.pullToRefresh = null;
    target.rootLayout = null;
    target.ivMessage = null;
    target.ivPoint = null;
    target.indicator = null;
    target.llContent = null;
    target.tvCity = null;
    target.iconRecycler = null;
    target.rlTitle = null;
    target.interrogationTl = null;
    target.interrogationVp = null;
    target.rvHomeTitleDate = null;
    target.llHomeTitleYc = null;
    target.rivHomeHead = null;
    target.llHomeTitleYcNoSet = null;
    target.llHomeTitleYcSet = null;
    target.tvHomeTitleYcTitle = null;
    target.tvHomeTitleYcDay = null;
    target.llHomeTitleChild = null;
    target.rivHomeChildHead = null;
    target.tvHomeTitleChildName = null;
    target.tvHomeTitleChildAge = null;
    target.tvHomeTitleTip = null;
    target.tvHomeTitleCheck = null;
    target.ivHomeTitleBg = null;
  }
}
