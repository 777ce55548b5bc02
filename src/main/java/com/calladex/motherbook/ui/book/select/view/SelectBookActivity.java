/*
 * Lets the user pick a mother-and-child handbook, or create a new one, and returns the chosen book
 * id to the calling screen. init asks the presenter for the user's books. setBookInfo stores the
 * list and builds a ViewPager, and the code treats index data.size() as an add page after the
 * books. The page-change listener keeps the arrows, index, place and date labels in step with the
 * selected page. Both tapping a book page and a successful add finish the screen with RESULT_OK
 * and a "book_id" extra.
 */
package com.calladex.motherbook.ui.book.select.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.widget.dialog.DialogNormal;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.book.adapter.BookPagerAdapter;
import com.calladex.motherbook.ui.book.bean.BookBean;
import com.calladex.motherbook.ui.book.select.contract.ISelectBookContract;
import com.calladex.motherbook.ui.book.select.presenter.SelectBookPresenter;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.List;

public class SelectBookActivity extends BaseMvpActivity<ISelectBookContract.View, ISelectBookContract.Presenter>
        implements ISelectBookContract.View, BookPagerAdapter.VpClickListener {

    @BindView(R.id.status_bar_fix)
    View statusBarFix;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    @Override
    public ISelectBookContract.View createView() {
        return this;
    }

    @Override
    public ISelectBookContract.Presenter createPresenter() {
        return new SelectBookPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.book_select_activity;
    }

    private List<BookBean> data;
    private BookPagerAdapter adapter;
    /**
     * Mirrors the pager's selected index so the arrow buttons can step one page from it; the value
     * data.size() means the add page.
     */
    private int currentPosition;

    @Override
    public void init(Bundle savedInstanceState) {
        statusBarFix.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtil.getStatusBarHeight(mActivity)));
        mPresenter.getBookList(UserInfoUtils.getUid(mActivity));
        // Retry repeats the same request, which on success calls setBookInfo again and rebuilds
        // the pager.
        mLoadingLayout.setRetryListener(v -> mPresenter.getBookList(UserInfoUtils.getUid(mActivity)));
    }

    private void initPager() {
        adapter = new BookPagerAdapter(this, this);
        adapter.setData(data);
        viewpager.setAdapter(adapter);
        currentPosition = 0;
        viewpager.setCurrentItem(currentPosition);
        // The listener is attached after setCurrentItem, so it is not notified for the initial
        // page; that is why the labels for page 0 are set by hand below.
        viewpager.addOnPageChangeListener(pageChangeListener);
        // With an empty list this reads "1/0", but the onPageSelected call below hides the index,
        // because page 0 is then the add page.
        tvIndex.setText((currentPosition + 1) + "/" + data.size());
        if (!data.isEmpty()) {
            tvCity.setText("建册地" + data.get(0).getRecordPlace());
        }
        if (data.isEmpty()) {
            // only the "add" page exists
            pageChangeListener.onPageSelected(currentPosition);
        } else if (!TextUtils.isEmpty(data.get(0).getExpectedDate())) {
            tvDate.setText("预产期" + TimeUtil.timeFormat(data.get(0).getExpectedDate(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            tvDate.setText("");
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            currentPosition = i;
            // Hiding the left arrow on page 0 keeps that button from asking for index -1.
            if (i == 0) {
                ivLeft.setVisibility(View.INVISIBLE);
            } else {
                ivLeft.setVisibility(View.VISIBLE);
            }
            // On the add page the city and index are hidden, the right arrow disappears because no
            // page lies beyond it, and the date line shows an add prompt instead of a due date.
            if (i == data.size()) {
                ivAdd.setVisibility(View.VISIBLE);
                tvCity.setVisibility(View.GONE);
                tvIndex.setVisibility(View.INVISIBLE);
                tvDate.setText("添加母子建卡健康手册");
                ivRight.setVisibility(View.INVISIBLE);
            } else {
                tvIndex.setText((i + 1) + "/" + data.size());
                ivAdd.setVisibility(View.GONE);
                tvCity.setVisibility(View.VISIBLE);
                tvIndex.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.VISIBLE);
                tvCity.setText("建册地" + data.get(i).getRecordPlace());
                if (!TextUtils.isEmpty(data.get(i).getExpectedDate())) {
                    tvDate.setText("预产期" + TimeUtil.timeFormat(data.get(i).getExpectedDate(), "yyyy-MM-dd HH:mm:ss"));
                } else {
                    tvDate.setText("");
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.ll_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                viewpager.setCurrentItem(currentPosition - 1, true);
                break;
            case R.id.iv_right:
                viewpager.setCurrentItem(currentPosition + 1, true);
                break;
            case R.id.ll_add:
                DialogNormal dialogNormal = DialogUtil.buildDialogNormal(mActivity, "温馨提示", "是否新建一本母子手册?");
                dialogNormal.setSureListener((view1) -> {
                    // The new book gets an empty expected date and the app's current city as its
                    // record place; the outcome arrives through addSuccess or the presenter's
                    // error dialog.
                    mPresenter.addBook(UserInfoUtils.getUid(mActivity), "", MyApp.getInstance().getCity());
                    dialogNormal.dismiss();
                });
                dialogNormal.show();
                break;
        }
    }

    @Override
    public void vpClickCallback(int position) {
        // Taps on the add page are ignored here; a book is created only through the ll_add button
        // and its confirmation dialog.
        if (position != data.size()) {
            Intent intent = new Intent();
            // Concatenating with "" stores the id as a String extra, the same type that addSuccess
            // puts under "book_id".
            intent.putExtra("book_id", "" + data.get(position).getId());
            setResult(RESULT_OK, intent);
            mSwipeBackHelper.backward();
        }
    }

    /***************************************** ISelectBookContract *****************************************/

    @Override
    public void setBookInfo(List<BookBean> list) {
        // data is stored before initPager runs, because initPager, the page listener and
        // vpClickCallback all read it for labels and for the add-page index.
        data = list;
        initPager();
    }

    @Override
    public void addSuccess(String bookId) {
        Intent intent = new Intent();
        intent.putExtra("book_id", bookId);
        setResult(RESULT_OK, intent);
        mSwipeBackHelper.backward();
    }
}
