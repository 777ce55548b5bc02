/*
 * Binds the friends feed. Each post row shows an avatar, name, time, expandable text, a like line,
 * up to five comments in a nested list and an image grid. One extra footer row after the last post
 * shows either a loading indicator or a finished message, chosen through setFinish. Row counts,
 * view types and getItem all treat position getItemCount() - 1 as the footer. Comment taps go out
 * through ReplyCallback or start FriendsPersonActivity, and image taps start BigPhotoActivity with
 * the post's URL list.
 */
package com.calladex.motherbook.ui.friends.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.activity.BigPhotoActivity;
import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.dl.common.widget.ExpandableTextView;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.friends.bean.FriendsBean;
import com.calladex.motherbook.ui.friends.person.view.FriendsPersonActivity;
import com.calladex.motherbook.util.UserInfoUtils;
import com.calladex.motherbook.widget.FriendsCircleImageLayout;

import java.util.ArrayList;
import java.util.List;

public class FriendsListAdapter extends BGARecyclerViewAdapter<FriendsBean> {

    /**
     * Rebuilt on every post bind and handed to that post through setImgs, so after binding it
     * holds only the URLs of the most recently bound post.
     */
    private List<String> strings;
    /**
     * Optional; while it is null, taps on other users' comments do nothing.
     */
    private ReplyCallback replyCallback;
    /**
     * True shows the finished text in the footer, and false shows the loading layout.
     */
    private boolean isFinish = true;

    public FriendsListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public void setReplyCallback(ReplyCallback replyCallback) {
        this.replyCallback = replyCallback;
    }


    /**
     * notifyDataSetChanged rebinds every row, which is how the footer picks up the new state.
     */
    public void setFinish(boolean finish) {
        isFinish = finish;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned layout id doubles as the view type. For example, with 3 posts
        // getItemCount() is 4, so positions 0–2 use the post layout and position 3 uses the
        // footer.
        if (position == getItemCount() - 1)
            return R.layout.common_adapter_footer;
        else
            return R.layout.friends_item_list;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final FriendsBean model) {
        // For the footer position getItem returns null, so model is null here and only footer
        // views are touched.
        if (position == getItemCount() - 1) {
            LinearLayout item_loading = helper.getView(R.id.loading_layout);
            TextView item_finish = helper.getView(R.id.item_finish);
            if (isFinish) {
                item_loading.setVisibility(View.GONE);
                item_finish.setVisibility(View.VISIBLE);
            } else {
                item_loading.setVisibility(View.VISIBLE);
                item_finish.setVisibility(View.GONE);
            }
        } else {

            // These ids reach the host's item-child click listener, told apart by view id. Taps on
            // individual comments are handled separately by the nested adapter below.
            helper.setItemChildClickListener(R.id.iv_action);//整个动作列表的点击事件
            helper.setItemChildClickListener(R.id.tv_content);//动态内容的点击事件
            helper.setItemChildClickListener(R.id.tv_more_comment);//更多评论的的点击事件
            helper.setItemChildClickListener(R.id.img_head);//头像的点击事件
            helper.setItemChildClickListener(R.id.tv_user_name);//用户名的点击事件

            // 头像
            GlideManager.loadHead(mContext, model.getImageurl(), helper.getImageView(R.id.img_head));
            // 用户名
            helper.setText(R.id.tv_user_name, model.getNames());

            //时间
            helper.setText(R.id.tv_time, TimeUtil.timeToWxTime(model.getGmt_create()));


            // 正文
            ExpandableTextView textView = helper.getView(R.id.tv_content);
            textView.setText(model.getContents());


            LinearLayout ll_comment = helper.getView(R.id.ll_comment);//评论文本的layout
            LinearLayout ll_like = helper.getView(R.id.ll_like);//点赞文本的layout
            ImageView iv_arrow = helper.getImageView(R.id.iv_arrow);
            View view_line = helper.getView(R.id.view_line);
            TextView tv_more_comment = helper.getTextView(R.id.tv_more_comment);
            RecyclerView commentRecyclerView = helper.getView(R.id.comment_recycler);

            // 图片展示
            FriendsCircleImageLayout itemImageLayout = helper.getView(R.id.photo_layout);

            // If either list is null, the arrow, like, comment and more-comment views are hidden on this bind.
            if (model.getZanlist() != null && model.getDetaillist() != null) {
                // 判断是否有超过5条评论
                if (model.getDetaillist().size() > 5) {
                    // The nested list shows at most five rows, so the more-comments link appears
                    // only from six comments on. For example, 8 comments show 5 rows plus the
                    // link.
                    tv_more_comment.setVisibility(View.VISIBLE);
                } else {
                    tv_more_comment.setVisibility(View.GONE);
                }

                // 有评论或者有点赞列表显示点赞和评论列表，没有就隐藏
                if (model.getZanlist().size() == 0 && model.getDetaillist().size() == 0) {
                    iv_arrow.setVisibility(View.GONE);
                    ll_comment.setVisibility(View.GONE);
                } else {
                    iv_arrow.setVisibility(View.VISIBLE);
                    ll_comment.setVisibility(View.VISIBLE);
                    // 如果有点赞和评论就显示分割线，否则隐藏
                    if (model.getZanlist().size() == 0 || model.getDetaillist().size() == 0) {
                        // The divider shows only when the post has both likes and comments.
                        view_line.setVisibility(View.GONE);
                    } else {
                        view_line.setVisibility(View.VISIBLE);
                    }

                    // 有赞就显示点赞列表
                    if (model.getZanlist().size() != 0) {
                        ll_like.setVisibility(View.VISIBLE);
                        // Each name is appended with a leading comma, and the first character is
                        // dropped afterwards. For example, Ann and Bo build ",Ann,Bo", which
                        // displays as "Ann,Bo".
                        StringBuffer buffer = new StringBuffer();
                        for (int j = 0; j < model.getZanlist().size(); j++) {
                            buffer.append("," + model.getZanlist().get(j).getZannames());
                            // The bean's follow flag is set during binding by comparing each liker
                            // id with the signed-in uid.
                            if (model.getZanlist().get(j).getZanuserid().equals(UserInfoUtils.getUid(mContext))){
                                model.setFollow(true);
                            }
                        }
                        if (buffer.length() > 0) {
                            helper.setText(R.id.tv_like_persons, buffer.substring(1));
                        }
                    } else {
                        ll_like.setVisibility(View.GONE);
                    }

                    // 有评论才显示评论内容，否则隐藏
                    if (model.getDetaillist().size() != 0) {
                        commentRecyclerView.setVisibility(View.VISIBLE);
                        // A new nested adapter is created on every bind, so its listeners close
                        // over this row's model rather than over a recycled one.
                        FriendsListCommentAdapter adapter = new FriendsListCommentAdapter(commentRecyclerView);
                        commentRecyclerView.setAdapter(adapter);
                        adapter.setData(model.getDetaillist());
                        // commentPosition indexes detaillist directly because the nested list
                        // shows the first five entries in order. Tapping someone else's comment
                        // reports the post id and that comment author's id and name to the
                        // callback. Tapping one's own comment does nothing.
                        adapter.setOnRVItemClickListener((parent, itemView, commentPosition) -> {
                            // 回复不能是自己
                            if (!model.getDetaillist().get(commentPosition).getDetailuserid().equals(UserInfoUtils.getUid(mContext)))
                                if (replyCallback != null) {
                                    replyCallback.onReply(model.getId(),
                                            model.getDetaillist().get(commentPosition).getDetailuserid(),
                                            model.getDetaillist().get(commentPosition).getDetailusername());
                                }
                        });
                        adapter.setOnItemChildClickListener((parent, itemView, commentPosition) -> {
                            Intent intent = new Intent(mContext, FriendsPersonActivity.class);
                            switch (itemView.getId()) {
                                // tv_from opens the comment author's profile, and tv_to opens the
                                // profile of the user being replied to. For any other id, the
                                // Intent is built but not started.
                                case R.id.tv_from:
                                    intent.putExtra("uid", model.getDetaillist().get(commentPosition).getDetailuserid());
                                    mContext.startActivity(intent);
                                    break;
                                case R.id.tv_to:
                                    intent.putExtra("uid", model.getDetaillist().get(commentPosition).getReplyuserid());
                                    mContext.startActivity(intent);
                                    break;
                            }
                        });
                    } else {
                        commentRecyclerView.setVisibility(View.GONE);
                    }
                }
            } else {
                tv_more_comment.setVisibility(View.GONE);
                iv_arrow.setVisibility(View.GONE);
                ll_comment.setVisibility(View.GONE);
            }

            //判断是否有图片
            strings = new ArrayList<>();
            // imageurl1 is a comma-separated URL list, so "a.jpg,b.jpg" yields two entries. An
            // empty or null value leaves the list empty and hides the grid.
            if (!TextUtils.isEmpty(model.getImageurl1())) {
                String[] arrays = model.getImageurl1().split(",");
                for (int i = 0; i < arrays.length; i++) {
                    strings.add(arrays[i]);
                }
            }

            // Storing the list on the bean lets the image click listener read it later and pass it
            // to BigPhotoActivity.
            model.setImgs(strings);

            //判断是否显示图片九宫格
            if (model.getImgs().size() != 0) {
                itemImageLayout.setVisibility(View.VISIBLE);
                itemImageLayout.setImageUrls(strings);
                itemImageLayout.setOnItemClickListener((imageView, itemPosition) -> {
                    Intent intent = new Intent(mContext, BigPhotoActivity.class);
                    // The cast holds because setImgs received the ArrayList built above.
                    intent.putStringArrayListExtra("imgUrls", (ArrayList<String>) model.getImgs());
                    intent.putExtra("position", itemPosition);
                    mContext.startActivity(intent);
                    // mContext is cast to Activity here, so the adapter's context must be an
                    // Activity.
                    BGASwipeBackHelper.executeForwardAnim((Activity) mContext);
                });
            } else {
                itemImageLayout.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public int getItemCount() {
        // An empty feed yields 0 rows, so no footer appears until at least one post is loaded.
        return mData.isEmpty() ? 0 : mData.size() + 1;
    }

    @Override
    public FriendsBean getItem(int position) {
        // Returns null for the footer position instead of indexing past mData.
        if (position == getItemCount() - 1)
            return null;
        else
            return super.getItem(position);
    }

    public interface ReplyCallback {
        /**
         * The arguments are the post id, the comment author's id and that author's name.
         */
        void onReply(String friendsId, String commentId, String replyName);
    }

}
