/*
 * Pages a fixed list of FoodChildFragment tabs with titles and pushes shared efficacy and
 * ingredient filters into them. setData stores the filters and calls notifyDataSetChanged. Because
 * getItemPosition returns POSITION_NONE, the pager then re-runs instantiateItem for its pages, and
 * that hands the filters to each fragment through updateData.
 */
package com.calladex.motherbook.ui.food.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.calladex.motherbook.ui.food.child.view.FoodChildFragment;

import java.util.List;

public class FoodTabAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> list_fragment;
    private List<String> list_Title;
    private String efficacyId;
    private String ingredientsId;

    public FoodTabAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_Title) {
        super(fm);
        this.list_fragment = list_fragment;
        this.list_Title = list_Title;
    }

    public void setData(String efficacyId, String ingredientsId) {
        this.efficacyId = efficacyId;
        this.ingredientsId = ingredientsId;
        notifyDataSetChanged();
    }

    /**
     * 得到每个item
     */
    @Override
    public Fragment getItem(int position) {
        return list_fragment.get(position);
    }

    /**
     * 每个item的标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return list_Title.get(position);
    }

    /**
     * 总共有几个item
     */
    @Override
    public int getCount() {
        // The count follows the title list, so the fragment list must be at least as long, or
        // getItem throws IndexOutOfBoundsException.
        return list_Title.size();
    }

    /**
     * 不销毁页面，保留已创建的Fragment
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cast requires every fragment in the list to be a FoodChildFragment; any other type
        // throws ClassCastException.
        FoodChildFragment foodChildFragment = (FoodChildFragment) super.instantiateItem(container, position);
        // Until setData supplies a non-null efficacy id, fragments keep the filters from their own
        // arguments.
        if (efficacyId != null) {
            foodChildFragment.updateData(efficacyId, ingredientsId);

        }
        return foodChildFragment;
    }

    @Override
    public int getItemPosition(Object object) {
        //notifyDataSetChanged时重新加载所有页面
        return POSITION_NONE;
    }
}
