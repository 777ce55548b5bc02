/*
 * Finds the holder's four views by id in the row layout and stores them in its fields; unbind
 * clears those fields again, and it may run only once.
 */
package com.calladex.motherbook.ui.audio.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;
import com.calladex.motherbook.widget.switchplay.SwitchVideo;

public class VideoAllHolder_ViewBinding implements Unbinder {
  private VideoAllHolder target;

  public VideoAllHolder_ViewBinding(VideoAllHolder target, View source) {
    this.target = target;

    // A missing view or one of the wrong type fails here and names the field.
    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'gsyVideoPlayer'", SwitchVideo.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.tvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'tvPlayCount'", TextView.class);
    target.tvCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_collect_count, "field 'tvCollectCount'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoAllHolder target = this.target;
    // Calling unbind a second time throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gsyVideoPlayer = null;
    target.llDetail = null;
    target.tvPlayCount = null;
    target.tvCollectCount = null;
  }
}
