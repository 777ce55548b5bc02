/*
 * Bottom sheet with two share options and a close button. Each share option calls its matching
 * ShareListener method and then dismisses the sheet, while close only dismisses.
 */
package com.calladex.motherbook.widget;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calladex.motherbook.R;

public class ShareDialog extends BottomSheetDialog {

    private ShareListener shareListener;

    /**
     * The listener is used unchecked in the click handlers, so a null listener throws when a share
     * option is tapped.
     */
    public ShareDialog(Context context, ShareListener shareListener) {
        super(context);
        this.shareListener = shareListener;
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_share_dialog, null, false);
        TextView circle = view.findViewById(R.id.share_wx_circle);
        TextView friend = view.findViewById(R.id.share_wx_friend);

        TextView close = view.findViewById(R.id.tv_close);
        close.setOnClickListener(v -> dismiss());
        // The listener runs before dismiss, so it is called while the sheet is still showing.
        circle.setOnClickListener(v -> {
            shareListener.onWxCircle();
            dismiss();
        });
        friend.setOnClickListener(v -> {
            shareListener.onWxFriend();
            dismiss();
        });
        setContentView(view);
    }
}
