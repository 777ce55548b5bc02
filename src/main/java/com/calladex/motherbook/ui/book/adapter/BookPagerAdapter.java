/*
 * Pager adapter that shows one page per book plus one extra page, all inflated from the same
 * layout. A tap on a page's image reports that page's position to the VpClickListener given at
 * construction. Each page's view is also its key object.
 */
package com.calladex.motherbook.ui.book.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.book.bean.BookBean;

import java.util.ArrayList;
import java.util.List;

public class BookPagerAdapter extends PagerAdapter {

    private Context context;
    private List<BookBean> data = new ArrayList<>();
    private VpClickListener vpClickListener;

    public BookPagerAdapter(Context context, VpClickListener vpClickListener) {
        this.context = context;
        this.vpClickListener = vpClickListener;
    }

    /**
     * The list reference is stored as given, without a copy; a null argument keeps the current
     * list.
     */
    public void setData(List<BookBean> newData){
        if (newData != null){
            this.data = newData;
        }
    }

    @Override
    public int getCount() {
        // Since data starts as an empty list and setData rejects null, this yields size plus one:
        // 3 books give 4 pages, and no books still gives 1.
        return data == null ? 1 : data.size() + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.book_item_pager, container, false);
        if (view != null) {
            ImageView imageView = view.findViewById(R.id.iv_book);
            // The lambda captures this page's position, so the listener receives a value from 0 to
            // size, where size is the extra page.
            imageView.setOnClickListener(v -> vpClickListener.vpClickCallback(position));
            container.addView(view, 0);//添加页卡
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface VpClickListener{
        void vpClickCallback(int position);
    }
}
