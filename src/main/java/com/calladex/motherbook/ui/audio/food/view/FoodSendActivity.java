/*
 * Collects a meal record (a description, photos, a meal-time tag, a place tag, an amount
 * percentage and a remark) and hands it to the presenter as multipart image parts plus a map of
 * text fields. init reads the "type" extra and then runs initData before initFlow, because
 * initFlow indexes the lists that initData builds. The path list imgSelected is shared by the
 * photo grid, the picker callback takeSuccess and the send handler. limit is recomputed from it
 * whenever it changes. When the presenter reports success through sendSuccess, the screen closes.
 */
package com.calladex.motherbook.ui.audio.food.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dl.common.activity.BigPhotoActivity;
import com.dl.common.manager.ClickManager;
import com.dl.common.manager.EditTextManager;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.ToastUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.audio.adapter.FoodPhotoAdapter;
import com.calladex.motherbook.ui.audio.food.contract.IFoodSendContract;
import com.calladex.motherbook.ui.audio.food.presenter.FoodSendPresenter;
import com.calladex.motherbook.util.UserInfoUtils;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FoodSendActivity extends BaseMvpActivity<IFoodSendContract.View, IFoodSendContract.Presenter> implements IFoodSendContract.View {

	@BindView(R.id.tv_send)
	TextView tvSend;
	@BindView(R.id.et_content)
	EditText etContent;
	@BindView(R.id.recycler_photo)
	RecyclerView recyclerPhoto;
	@BindView(R.id.flow_layout_time)
	TagFlowLayout flowLayoutTime;
	@BindView(R.id.flow_layout_place)
	TagFlowLayout flowLayoutPlace;
	@BindView(R.id.seekBar)
	SeekBar seekBar;
	@BindView(R.id.tv_progress)
	TextView tvProgress;
	@BindView(R.id.et_remark)
	EditText etRemark;
	/**
	 * 首次默认总共可数量
	 */
	private int originLimit = 9;
	/**
	 * 还可以上传的图
	 */
	private int limit = 9;
	/**
	 * Local file paths of the chosen photos, in grid order. It is passed to the adapter with
	 * setData and to BigPhotoActivity as its image list.
	 */
	private List<String> imgSelected = new ArrayList<>();
	private FoodPhotoAdapter photoPublishAdapter;
	/**
	 * Index into timeData to preselect. It comes from the "type" extra, defaults to 0, and must be
	 * 0 to 3 because timeData holds four entries.
	 */
	private int typePosition;
	private List<String> timeData;
	private List<String> placeData;
	/**
	 * Label of the selected meal-time tag, sent as "diettype". It is empty when the user deselects
	 * every tag.
	 */
	private String dieType;
	/**
	 * Label of the selected place tag, sent as "address". It is empty when nothing is selected.
	 */
	private String address;

	@Override
	public IFoodSendContract.View createView() {
		return this;
	}

	@Override
	public IFoodSendContract.Presenter createPresenter() {
		return new FoodSendPresenter();
	}

	@Override
	public int getContentViewId() {
		return R.layout.audio_food_send_activity;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		typePosition = getIntent().getIntExtra("type", 0);
		initData();
		initList();
		initFlow();
		listener();
	}

	/**
	 * The position of each entry is what typePosition and the tag listeners index into.
	 */
	private void initData() {
		timeData = new ArrayList<>();
		placeData = new ArrayList<>();
		timeData.add("早餐");
		timeData.add("午餐");
		timeData.add("点心");
		timeData.add("晚餐");
		placeData.add("家中");
		placeData.add("外卖");
		placeData.add("食堂/快餐店");
		placeData.add("大型餐馆");
	}

	private void initFlow() {
		TagAdapter<String> adapter = new TagAdapter<String>(timeData) {
			@Override
			public View getView(FlowLayout parent, int position, String bean) {
				TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.audio_item_tv_flow, flowLayoutTime, false);
				tv.setText(bean);
				return tv;
			}
		};
		flowLayoutTime.setAdapter(adapter);
		// dieType is also set directly, so it holds the preselected label even if the user never
		// touches the tags.
		adapter.setSelectedList(typePosition);
		dieType = timeData.get(typePosition);
		// Only the first position the iterator yields is used. An empty set clears dieType, so the
		// send check rejects it.
		flowLayoutTime.setOnSelectListener(selectPosSet -> {
			Iterator<Integer> ite = selectPosSet.iterator();
			if (ite.hasNext()) {
				int pos = ite.next();
				dieType = timeData.get(pos);
			} else {
				dieType = "";
			}
		});
		TagAdapter<String> placeAdapter = new TagAdapter<String>(placeData) {
			@Override
			public View getView(FlowLayout parent, int position, String bean) {
				TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.audio_item_tv_flow, flowLayoutPlace, false);
				tv.setText(bean);
				return tv;
			}
		};
		flowLayoutPlace.setAdapter(placeAdapter);
		// The place tags always start on entry 0, with address mirrored the same way as dieType.
		placeAdapter.setSelectedList(0);
		address = placeData.get(0);
		flowLayoutPlace.setOnSelectListener(selectPosSet -> {
			Iterator<Integer> ite = selectPosSet.iterator();
			if (ite.hasNext()) {
				int pos = ite.next();
				address = placeData.get(pos);
			} else {
				address = "";
			}
		});
	}

	private void initList() {
		// The adapter gets the full cap of originLimit, while limit tracks how many more photos
		// may still be picked.
		photoPublishAdapter = new FoodPhotoAdapter(recyclerPhoto, originLimit);
		recyclerPhoto.setAdapter(photoPublishAdapter);
		photoPublishAdapter.setData(imgSelected);
		photoPublishAdapter.setOnRVItemClickListener((adapter, itemView, position) -> {
			LogUtil.e(imgSelected.toString());
			// A position equal to the photo count is treated as the add slot. For example, with 2
			// photos, tapping position 2 opens the picker allowing limit = 7 more.
			if (position == imgSelected.size()) {
				DialogUtil.uploadMultiplePhoto(mActivity, getTakePhoto(), limit);
			} else {
				if (imgSelected.size() != 0) {
					Intent intent = new Intent(mActivity, BigPhotoActivity.class);
					// The cast holds because imgSelected is created as an ArrayList.
					intent.putStringArrayListExtra("imgUrls", (ArrayList<String>) imgSelected);
					intent.putExtra("position", position);
					mSwipeBackHelper.forward(intent);
				}
			}
		});
		photoPublishAdapter.setOnItemChildClickListener((adapter, itemView, position) -> {
			//adapter的positon
			imgSelected.remove(position);
			limit = originLimit - imgSelected.size();
			photoPublishAdapter.notifyItemRemoved(position);
		});
	}

	private void listener() {
		EditTextManager.setInputRule(etContent);
		EditTextManager.setInputRule(etRemark);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
				// The bar's raw progress is shown as a percentage and is sent unchanged as
				// "percentage".
				tvProgress.setText(i + "%");
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		// ClickManager's singleClick wraps the send action.
		ClickManager.getInstance().singleClick(tvSend, new ClickManager.Callback() {
			@Override
			public void onCallback() {
				String content = etContent.getText().toString();
				String remark = etRemark.getText().toString();
				final int progress = seekBar.getProgress();
				// The checks run in order, and the first failing one shows a warning and sends
				// nothing. A progress of 0 counts as no amount chosen.
				if (TextUtils.isEmpty(content)) {
					ToastUtil.warn("内容不能为空");
				}else if (imgSelected.size() == 0) {
					ToastUtil.warn("请上传实物图片");
				} else if (TextUtils.isEmpty(dieType)) {
					ToastUtil.warn("请选择饮食餐次");
				} else if (TextUtils.isEmpty(address)) {
					ToastUtil.warn("请选择进餐地点");
				} else if(progress == 0) {
					ToastUtil.warn("请选择食用量");
				} else {
					//发布
					Map<String, String> map = new HashMap<>();
					// The keys are the request field names, used as they stand; "path" is always
					// "user".
					map.put("userid", UserInfoUtils.getUid(mActivity));
					map.put("summury", etContent.getText().toString());
					map.put("diettype", dieType);
					map.put("address", address);
					map.put("percentage", progress + "");
					map.put("remark", remark);
					map.put("path", "user");
					// Each selected path becomes one part named "file", with media type image/jpg
					// and the file's own name.
					List<MultipartBody.Part> parts = new ArrayList<>(imgSelected.size());
					if (imgSelected.size() != 0) {
						for (int i = 0; i < imgSelected.size(); i++) {
							File file = new File(imgSelected.get(i));
							RequestBody image = RequestBody.create(MediaType.parse("image/jpg"), file);
							parts.add(MultipartBody.Part.createFormData("file", file.getName(), image));
						}
						mPresenter.sendFood(parts, map);
					}
				}
			}
		});
	}

	/**
	 * 这里处理所有拍照、相册的回调
	 */
	@Override
	public void takeSuccess(TResult result) {
		super.takeSuccess(result);
		ArrayList<TImage> images = result.getImages();
		// Logs the compressed path of the first returned image.
		LogUtil.e(images.get(0).getCompressPath());
		for (int i = 0; i < result.getImages().size(); i++) {
			//获取路径  这里获取到的图片  是压缩过的图片
			imgSelected.add(result.getImages().get(i).getCompressPath());
		}
		// For example, with 2 photos already chosen and 3 new ones, limit = 9 - 5 = 4 for the next
		// picker call.
		limit = originLimit - imgSelected.size();
		photoPublishAdapter.setData(imgSelected);
	}

	@OnClick(R.id.tv_back)
	public void onViewClicked() {
		mSwipeBackHelper.backward();
	}

	@Override
	public void sendSuccess() {
		ToastUtil.normal("发布成功,请耐心等待审核");
		mSwipeBackHelper.backward();
	}
}
