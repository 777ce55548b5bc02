/*
 * Connects PlayerActivity's view fields to its layout. The constructor looks up each view by id
 * under the given root and casts it to the field's type. It also hooks the back, playlist and
 * collect views to onViewClicked through debouncing click listeners. unbind reverses this by
 * clearing the fields and the listeners, and it may run only once.
 */
package com.calladex.motherbook.ui.audio.music.player.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PlayerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null and uses that null to detect a
   * second call.
   */
  private PlayerActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners; the back view has no field
   * on the activity.
   */
  private View viewIvPlayList;

  private View viewIvCollect;

  private View viewIvBack;

  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target) {
    // The window's decor view serves as the search root, so every required id must exist in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so a layout without one of these views fails
    // here instead of leaving a null field.
    target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundedImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvCurrentPosition = Utils.findRequiredViewAsType(source, R.id.tv_current_position, "field 'tvCurrentPosition'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    // The playlist, collect and back views share one handler that switches on the clicked id; the
    // debouncing listener drops a click that follows another too quickly.
    view = Utils.findRequiredView(source, R.id.iv_play_list, "field 'ivPlayList' and method 'onViewClicked'");
    target.ivPlayList = Utils.castView(view, R.id.iv_play_list, "field 'ivPlayList'", ImageView.class);
    viewIvPlayList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPrevious = Utils.findRequiredViewAsType(source, R.id.iv_previous, "field 'ivPrevious'", ImageView.class);
    target.ivPlayPause = Utils.findRequiredViewAsType(source, R.id.iv_play_pause, "field 'ivPlayPause'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    viewIvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    // The back view is looked up only to attach its listener, and no field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerActivity target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarFix = null;
    target.titleName = null;
    target.webView = null;
    target.ivCover = null;
    target.seekBar = null;
    target.tvCurrentPosition = null;
    target.tvDuration = null;
    target.ivPlayList = null;
    target.ivPrevious = null;
    target.ivPlayPause = null;
    target.ivNext = null;
    target.ivCollect = null;
    target.tvCollect = null;

    // Removing the listeners stops these views from holding the activity through their click
    // handlers.
    viewIvPlayList.setOnClickListener(null);
    viewIvPlayList = null;
    viewIvCollect.setOnClickListener(null);
    viewIvCollect = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
