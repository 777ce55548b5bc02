/*
 * Screen that shows nine photo slots, numbered 1 to 9, and lets the user set the image of each
 * one. On start it sizes the slots from the screen width and fetches the saved entries, and
 * setTree draws each entry into the slot matching its numeric type. Tapping a slot records its
 * number in type and opens the photo picker. The picked file is then uploaded, and uploadSuccess
 * sends an add or an update depending on whether urlMap marks the slot as filled. The result
 * callbacks redraw the slot from the type and imageUrl fields as they stand when they run, so
 * these two fields are shared across the whole asynchronous chain.
 */
package com.calladex.motherbook.ui.personal.tree.view;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.ToastUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.personal.bean.TreeBean;
import com.calladex.motherbook.ui.personal.tree.contract.ITreeContract;
import com.calladex.motherbook.ui.personal.tree.presenter.TreePresenter;
import com.calladex.motherbook.util.UserInfoUtils;
import com.jph.takephoto.model.TResult;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TreeActivity extends BaseMvpActivity<ITreeContract.View,ITreeContract.Presenter> implements  ITreeContract.View {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_tree)
    ImageView ivTree;
    @BindView(R.id.iv_grandma)
    RoundedImageView ivGrandma;
    @BindView(R.id.iv_grandpa)
    RoundedImageView ivGrandpa;
    @BindView(R.id.iv_grandfather)
    RoundedImageView ivGrandfather;
    @BindView(R.id.iv_grandmother)
    RoundedImageView ivGrandmother;
    @BindView(R.id.iv_mother)
    RoundedImageView ivMother;
    @BindView(R.id.iv_father)
    RoundedImageView ivFather;
    @BindView(R.id.iv_baby)
    RoundedImageView ivBaby;
    @BindView(R.id.iv_bother)
    RoundedImageView ivBother;
    @BindView(R.id.iv_sister)
    RoundedImageView ivSister;

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Number of the slot last tapped (1 to 9); it stays 0 until a tap happens, and later callbacks
     * use it to pick the request type and the view to redraw.
     */
    private int type;
    /**
     * URL from the last successful upload, saved so that addSuccess and updateSuccess can draw it
     * once the add or update request returns.
     */
    private String imageUrl;
    /**
     * Slot number to whether the server already has an entry for that slot; this flag decides
     * whether uploadSuccess adds or updates.
     */
    private Map<Integer,Boolean> urlMap=new HashMap<>();
    /**
     * Entries from the last fetch, searched by uploadSuccess to find the id needed for an update.
     */
    private List<TreeBean> data;


    @Override
    public void init(Bundle savedInstanceState) {
        // Starting with an empty list lets the id lookup in uploadSuccess run even if an upload
        // finishes before any fetch has succeeded.
        data=new ArrayList<>();
        // The bounds 1 and under 10 give keys 1 through 9, one per slot, all starting as not
        // filled.
        for (int i = 1; i <10 ; i++) {
            urlMap.put(i,false);
        }
        initSize();
        listener();
        // The fetch starts only after the click listeners are in place, so the retry path in
        // listener can repeat it.
        mPresenter.getTree(UserInfoUtils.getUid(mActivity));
    }

    private void listener() {
        // The loading layout's retry button repeats the same fetch for the current user after a
        // failed getTree.
        mLoadingLayout.setRetryListener(v -> {
            mPresenter.getTree(UserInfoUtils.getUid(mActivity));
        });
        ivGrandma.setOnClickListener(v -> {
            // Each tap saves its slot number first, because the picker result arrives later
            // through takeSuccess and the upload chain reads type at that point.
            type=8;
            DialogUtil.uploadPhoto(mActivity,getTakePhoto(),1);
        });
        ivGrandpa.setOnClickListener(v -> {
            type=9;
            DialogUtil.uploadPhoto(mActivity,getTakePhoto(),1);
        });
        ivGrandfather.setOnClickListener(v -> {
            type=6;
            DialogUtil.uploadPhoto(mActivity,getTakePhoto(),1);
        });
        ivGrandmother.setOnClickListener(v -> {
            type=7;
            DialogUtil.uploadPhoto(mActivity,getTakePhoto(),1);
        });
        ivMother.setOnClickListener(v -> {
            type=5;
            DialogUtil.uploadPhoto(mActivity,getTakePhoto(),1);
        });
        ivFather.setOnClickListener(v -> {
            type=4;
            DialogUtil.uploadPhoto(mActivity,getTakePhoto(),1);
        });
        ivBaby.setOnClickListener(v -> {
            type=1;
            DialogUtil.uploadPhoto(mActivity,getTakePhoto(),1);
        });
        ivBother.setOnClickListener(v -> {
            type=2;
            DialogUtil.uploadPhoto(mActivity,getTakePhoto(),1);
        });
        ivSister.setOnClickListener(v -> {
            type=3;
            DialogUtil.uploadPhoto(mActivity,getTakePhoto(),1);
        });
    }

    private void initSize() {
        titleName.setText("家庭树");
        // Integer math, so multiplying before dividing truncates only once; for example, a 1080 px
        // screen with dp2px returning 150 gives (1080 - 150) * 2 / 11 = 169 px per side.
        int width=(DisplayUtil.getScreenWidth(mActivity)-DisplayUtil.dp2px(mActivity,50))*2/11;
        ViewGroup.LayoutParams grandmaParams=ivGrandma.getLayoutParams();
        // Each slot is set square, with width equal to height, using the same computed size.
        grandmaParams.width=width;
        grandmaParams.height=width;
        ivGrandma.setLayoutParams(grandmaParams);

        ViewGroup.LayoutParams grandpaParams=ivGrandpa.getLayoutParams();
        grandpaParams.width=width;
        grandpaParams.height=width;
        ivGrandpa.setLayoutParams(grandpaParams);

        ViewGroup.LayoutParams grandmotherParams=ivGrandmother.getLayoutParams();
        grandmotherParams.width=width;
        grandmotherParams.height=width;
        ivGrandmother.setLayoutParams(grandmotherParams);

        ViewGroup.LayoutParams grandfatherParams=ivGrandfather.getLayoutParams();
        grandfatherParams.width=width;
        grandfatherParams.height=width;
        ivGrandfather.setLayoutParams(grandfatherParams);

        ViewGroup.LayoutParams motherParams=ivMother.getLayoutParams();
        motherParams.width=width;
        motherParams.height=width;
        ivMother.setLayoutParams(motherParams);

        ViewGroup.LayoutParams fatherParams=ivFather.getLayoutParams();
        fatherParams.width=width;
        fatherParams.height=width;
        ivFather.setLayoutParams(fatherParams);

        ViewGroup.LayoutParams  babyParms=ivBaby.getLayoutParams();
        babyParms.width=width;
        babyParms.height=width;
        ivBaby.setLayoutParams(babyParms);

        ViewGroup.LayoutParams botherParms=ivBother.getLayoutParams();
        botherParms.width=width;
        botherParms.height=width;
        ivBother.setLayoutParams(botherParms);

        ViewGroup.LayoutParams sisterParms=ivSister.getLayoutParams();
        sisterParms.width=width;
        sisterParms.height=width;
        ivSister.setLayoutParams(sisterParms);
    }

    @Override
    public ITreeContract.Presenter createPresenter() {
        return new TreePresenter();
    }

    @Override
    public ITreeContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.personal_tree_activity;
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The compressed copy's path is uploaded rather than the original image.
        String imgUrl=result.getImage().getCompressPath();
        imgUpload(new File(imgUrl));
    }

    private void imgUpload(File file) {
        RequestBody requestBody=RequestBody.create(MediaType.parse("image/jpg"),file);
        // The multipart form field is named "file" and keeps the local file name; the image/jpg
        // media type set above applies whatever the picked format is.
        MultipartBody.Part body=MultipartBody.Part.createFormData("file",file.getName(),requestBody);
        mPresenter.upload(body);
    }

    @Override
    public void addSuccess() {
        ToastUtil.success("添加成功");
        // Only the tapped slot is redrawn, using the URL just uploaded, and it is marked present.
        // The tree is not fetched again.
        urlMap.put(type,true);
        // Slot numbers map to views in the same way here as in setTree and updateSuccess; a type
        // outside 1 to 9 draws nothing.
        switch (type){
            case 1:
                GlideManager.loadHead(mActivity,imageUrl,ivBaby);
                break;
            case 2:
                GlideManager.loadHead(mActivity,imageUrl,ivBother);
                break;
            case 3:
                GlideManager.loadHead(mActivity,imageUrl,ivSister);
                break;
            case 4:
                GlideManager.loadHead(mActivity,imageUrl,ivFather);
                break;
            case 5:
                GlideManager.loadHead(mActivity,imageUrl,ivMother);
                break;
            case 6:
                GlideManager.loadHead(mActivity,imageUrl,ivGrandfather);
                break;
            case 7:
                GlideManager.loadHead(mActivity,imageUrl,ivGrandmother);
                break;
            case 8:
                GlideManager.loadHead(mActivity,imageUrl,ivGrandma);
                break;
            case 9:
                GlideManager.loadHead(mActivity,imageUrl,ivGrandpa);
                break;
        }
    }

    @Override
    public void updateSuccess() {
        ToastUtil.success("修改成功");
        // Redraws only the tapped slot with the new URL; urlMap already marks this slot as filled,
        // so it is left unchanged.
        switch (type){
            case 1:
                GlideManager.loadHead(mActivity,imageUrl,ivBaby);
                break;
            case 2:
                GlideManager.loadHead(mActivity,imageUrl,ivBother);
                break;
            case 3:
                GlideManager.loadHead(mActivity,imageUrl,ivSister);
                break;
            case 4:
                GlideManager.loadHead(mActivity,imageUrl,ivFather);
                break;
            case 5:
                GlideManager.loadHead(mActivity,imageUrl,ivMother);
                break;
            case 6:
                GlideManager.loadHead(mActivity,imageUrl,ivGrandfather);
                break;
            case 7:
                GlideManager.loadHead(mActivity,imageUrl,ivGrandmother);
                break;
            case 8:
                GlideManager.loadHead(mActivity,imageUrl,ivGrandma);
                break;
            case 9:
                GlideManager.loadHead(mActivity,imageUrl,ivGrandpa);
                break;
        }
    }

    @Override
    public void setTree(List<TreeBean> data) {
        // A null list leaves the previous data and slots as they are; a non-null list replaces
        // data completely.
        if(null!=data){
            this.data=data;
            for (int i = 0; i <data.size() ; i++) {
                // Each entry's type must be a decimal integer string, because Integer.parseInt
                // throws on anything else.
                int index=Integer.parseInt(data.get(i).getType());
                switch (index){
                    case 1:
                        GlideManager.loadHead(mActivity,data.get(i).getImageUrl(),ivBaby);
                        break;
                    case 2:
                        GlideManager.loadHead(mActivity,data.get(i).getImageUrl(),ivBother);
                        break;
                    case 3:
                        GlideManager.loadHead(mActivity,data.get(i).getImageUrl(),ivSister);
                        break;
                    case 4:
                        GlideManager.loadHead(mActivity,data.get(i).getImageUrl(),ivFather);
                        break;
                    case 5:
                        GlideManager.loadHead(mActivity,data.get(i).getImageUrl(),ivMother);
                        break;
                    case 6:
                        GlideManager.loadHead(mActivity,data.get(i).getImageUrl(),ivGrandfather);
                        break;
                    case 7:
                        GlideManager.loadHead(mActivity,data.get(i).getImageUrl(),ivGrandmother);
                        break;
                    case 8:
                        GlideManager.loadHead(mActivity,data.get(i).getImageUrl(),ivGrandma);
                        break;
                    case 9:
                        GlideManager.loadHead(mActivity,data.get(i).getImageUrl(),ivGrandpa);
                        break;
                }
                // The slot is marked filled even for a number outside 1 to 9, so a later upload
                // for that slot goes down the update path.
                urlMap.put(index,true);

            }
        }
    }

    @Override
    public void uploadSuccess(String imageUrl) {
        this.imageUrl=imageUrl;
        Map<String,String> map=new HashMap<>();
        map.put("userId",UserInfoUtils.getUid(mActivity));
        // The slot number is sent as a decimal string, for example type 5 becomes "5", which is
        // the same form the id lookup below compares against.
        map.put("type",""+type);
        map.put("imageUrl",imageUrl);
        map.put("connectId",UserInfoUtils.getBook(mActivity));
        // The map has keys 1 to 9 only, so this lookup relies on type having been set by a slot
        // tap before the upload.
        if(urlMap.get(type)){
            // Takes the id of the first fetched entry whose type matches; if none matches, the
            // update is sent without an id.
            for (int i = 0; i <data.size() ; i++) {
                if(data.get(i).getType().equals(""+type)){
                    map.put("id",""+data.get(i).getId());
                    break;
                }
            }
            mPresenter.updateTree(map);
        }else{
            // The slot is marked present in addSuccess, so a later upload for it takes the update
            // branch only once the add has succeeded.
            mPresenter.addFamily(map);
        }

    }
}
