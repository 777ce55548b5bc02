/*
 * Wires MainActivity to its layout. The constructor looks up each required view in source, assigns
 * it to the activity's package-private fields, and then attaches a debouncing click listener to
 * each of the seven tab containers, forwarding to onViewClicked. Those containers are also kept in
 * fields of their own so unbind can detach the listeners. unbind clears every field and listener,
 * and a second call throws IllegalStateException.
 */
package com.calladex.motherbook.ui.main.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

/**
 * Butter Knife binding for MainActivity. It fills the activity's view fields from the layout and
 * routes the seven tab containers to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View homeClickView;
  private View communityClickView;
  private View bookClickView;
  private View knowledgeClickView;
  private View personalClickView;
  private View audioClickView;
  private View discoverClickView;

  /**
   * Looks views up from the window's decor view, so the activity's content view must already be
   * set when this constructor runs.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each tab container in turn before it is stored in its own field.
    View view;
    // Every lookup is required. The quoted text names the field in the exception raised when the
    // id is missing or the view is of another type.
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.ivCommunity = Utils.findRequiredViewAsType(source, R.id.iv_community, "field 'ivCommunity'", ImageView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    target.ivBook = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'ivBook'", ImageView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.ivKnowledge = Utils.findRequiredViewAsType(source, R.id.iv_knowledge, "field 'ivKnowledge'", ImageView.class);
    target.tvKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_knowledge, "field 'tvKnowledge'", TextView.class);
    target.ivPersonal = Utils.findRequiredViewAsType(source, R.id.iv_personal, "field 'ivPersonal'", ImageView.class);
    target.tvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    target.ivDiscover = Utils.findRequiredViewAsType(source, R.id.iv_discover, "field 'ivDiscover'", ImageView.class);
    target.tvDiscover = Utils.findRequiredViewAsType(source, R.id.tv_discover, "field 'tvDiscover'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    // Tab containers are bound by id to onViewClicked, which switches on these same ids.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onViewClicked'");
    homeClickView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on a previous one before
    // calling doClick, so a fast double tap does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same pattern as the home tab. The clicked view itself is passed on so onViewClicked can tell
    // the seven containers apart by id.
    view = Utils.findRequiredView(source, R.id.ll_community, "method 'onViewClicked'");
    communityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_book, "method 'onViewClicked'");
    bookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_knowledge, "method 'onViewClicked'");
    knowledgeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal, "method 'onViewClicked'");
    personalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_audio, "method 'onViewClicked'");
    audioClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discover, "method 'onViewClicked'");
    discoverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Because target is cleared just below, a second unbind fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views of the layout.
    target.fragment = null;
    target.ivHome = null;
    target.tvHome = null;
    target.ivCommunity = null;
    target.tvCommunity = null;
    target.ivBook = null;
    target.tvBook = null;
    target.ivKnowledge = null;
    target.tvKnowledge = null;
    target.ivPersonal = null;
    target.tvPersonal = null;
    target.ivAudio = null;
    target.tvAudio = null;
    target.ivDiscover = null;
    target.tvDiscover = null;
    target.rootLayout = null;

    // Removing the listeners breaks the path from the views back to the activity, since each
    // anonymous listener captures target.
    homeClickView.setOnClickListener(null);
    homeClickView = null;
    communityClickView.setOnClickListener(null);
    communityClickView = null;
    bookClickView.setOnClickListener(null);
    bookClickView = null;
    knowledgeClickView.setOnClickListener(null);
    knowledgeClickView = null;
    personalClickView.setOnClickListener(null);
    personalClickView = null;
    audioClickView.setOnClickListener(null);
    audioClickView = null;
    discoverClickView.setOnClickListener(null);
    discoverClickView = null;
  }
}
