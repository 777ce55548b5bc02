/*
 * Shows one broadcaster's avatar, name, profession and introduction as a page of the broadcaster
 * pager. newInstance stores the broadcaster in the arguments bundle under "data", managerArguments
 * reads it back into the field, and initView fills the views from that field.
 */
package com.calladex.motherbook.ui.audio.music.person.view;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dl.common.base.BaseFragment;
import com.dl.common.manager.GlideManager;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.audio.bean.MusicListBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class PersonItemFragment extends BaseFragment {
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    private MusicListBean.BroadcasterBean data;

    public static PersonItemFragment newInstance(MusicListBean.BroadcasterBean data) {
        Bundle args = new Bundle();
        // Keeping the broadcaster in the arguments, not only in a field, lets it be read back when
        // the fragment is recreated from its arguments.
        args.putSerializable("data", data);
        PersonItemFragment fragment = new PersonItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
       // If no broadcaster was read from the arguments, the views keep their layout defaults.
       if (data!=null){
           GlideManager.loadImage1_1(mContext,data.getAvatar(),ivHead);
           tvName.setText(data.getName());
           tvDuty.setText(data.getProfession());
           tvInfo.setText(data.getIntroduction());
       }
    }

    @Override
    protected void managerArguments() {
        Bundle b = getArguments();
        if (b != null) {
            data=(MusicListBean.BroadcasterBean)b.getSerializable("data");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.audio_music_person_item_fragment;
    }
}
