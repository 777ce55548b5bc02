/*
 * Small popup offering like (赞) and comment (评论) actions beside an anchor view. The constructor
 * inflates the layout, sizes the window to 160×40 dp and registers the two actions in order, so
 * index 0 is like and index 1 is comment. showPopupWindow labels the like button from item 0 and
 * toggles the window. A click on either button dismisses the popup and reports that item and its
 * index to the listener.
 */
package com.calladex.motherbook.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dl.common.utils.DisplayUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.bean.ActionItem;

import java.util.ArrayList;

public class FriendsPopupWindow extends PopupWindow implements View.OnClickListener {
    private Rect mRect = new Rect();
    private final int[] mLocation = new int[2];
    /**
     * onClick and showPopupWindow read indexes 0 and 1, so a list given to setmActionItems needs
     * at least two items in that order.
     */
    private ArrayList<ActionItem> mActionItems = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public TextView tvZan;
    public ImageView imgZan;
    public LinearLayout zan;
    public ImageView imgComment;
    public TextView tvComment;
    public LinearLayout comment;

    public interface OnItemClickListener {
        void onItemClick(ActionItem action, int position);
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public ArrayList<ActionItem> getmActionItems() {
        return mActionItems;
    }

    public void setmActionItems(ArrayList<ActionItem> mActionItems) {
        this.mActionItems = mActionItems;
    }

    public FriendsPopupWindow(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.friends_popup_window, null);

        tvZan = view.findViewById(R.id.tv_zan);
        imgZan =  view.findViewById(R.id.img_zan);
        zan =  view.findViewById(R.id.zan);
        imgComment =  view.findViewById(R.id.img_comment);
        tvComment =  view.findViewById(R.id.tv_comment);
        comment =  view.findViewById(R.id.comment);

        //设置窗口的布局
        setContentView(view);
        //设置宽度
        setWidth(DisplayUtil.dp2px(context, 160));
        //设置高度
        setHeight(DisplayUtil.dp2px(context, 40));
        //设置可获得焦点
        setFocusable(true);
        //设置可触摸弹出框以外的区域
        setOutsideTouchable(true);
        //更新状态
        update();
        //设置透明背景和动画
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.friends_pop_anim);
        //初始化Item数据
        initItemData();

        zan.setOnClickListener(this);
        comment.setOnClickListener(this);
    }

    private void initItemData(){
        addAction(new ActionItem("赞"));
        addAction(new ActionItem("评论"));
    }

    public void showPopupWindow(View anchor) {
        anchor.getLocationOnScreen(mLocation);
        mRect.set(mLocation[0], mLocation[1], mLocation[0] + anchor.getWidth(), mLocation[1]
                + anchor.getHeight());
        // The label is read again on every show, so a change to item 0's title appears the next
        // time the popup opens.
        tvZan.setText(mActionItems.get(0).mTitle);
        if (!this.isShowing()) {
            // Placed left of the anchor with a 20 px gap and centered on it vertically. Example:
            // an anchor at (900, 500), 40 px tall, and a 480×120 px popup give x = 900 - 480 - 20
            // = 400 and y = 500 - (120 - 40) / 2 = 460.
            showAtLocation(anchor, Gravity.NO_GRAVITY, mLocation[0] - getWidth()-20, mLocation[1] - (getHeight() - anchor.getHeight()) / 2);
        } else {
            // A call while the popup is showing closes it instead.
            this.dismiss();
        }
    }

    //添加ActionIteam到Arraylist管理起来
    public void addAction(ActionItem action){
        if (action != null) {
            mActionItems.add(action);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the callback; the listener must be set, since it is called without a
        // null check.
        dismiss();
        switch (v.getId()){
            case R.id.zan:
                //事件回调
                mItemClickListener.onItemClick(mActionItems.get(0), 0);
                break;
            case R.id.comment:
                mItemClickListener.onItemClick(mActionItems.get(1), 1);
                break;

        }
    }
}
