/*
 * Stand-in for FlycoTabLayout's CommonTabLayout (not served): tabs built from CustomTabEntity items,
 * drawn by the support design TabLayout. The listener hears the user's picks; setCurrentTab moves
 * the selection without calling it.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends TabLayout {
    private final List<CustomTabEntity> mEntities = new ArrayList<>();
    private OnTabSelectListener mListener;
    private boolean mSelectingByCode;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                showIcon(tab, true);
                if (mListener != null && !mSelectingByCode) {
                    mListener.onTabSelect(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
                showIcon(tab, false);
            }

            @Override
            public void onTabReselected(Tab tab) {
                if (mListener != null && !mSelectingByCode) {
                    mListener.onTabReselect(tab.getPosition());
                }
            }
        });
    }

    private void showIcon(Tab tab, boolean selected) {
        if (tab.getPosition() >= 0 && tab.getPosition() < mEntities.size()) {
            CustomTabEntity entity = mEntities.get(tab.getPosition());
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            if (icon != 0) {
                tab.setIcon(icon);
            }
        }
    }

    /**
     * Here an empty list simply leaves no tabs, while the library throws IllegalStateException for
     * a null or empty list.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        mEntities.clear();
        mEntities.addAll(tabEntities);
        mSelectingByCode = true;
        removeAllTabs();
        for (CustomTabEntity entity : tabEntities) {
            addTab(newTab().setText(entity.getTabTitle()));
        }
        for (int i = 0; i < getTabCount(); i++) {
            showIcon(getTabAt(i), getTabAt(i).isSelected());
        }
        mSelectingByCode = false;
    }

    public void setCurrentTab(int currentTab) {
        Tab tab = getTabAt(currentTab);
        if (tab != null && !tab.isSelected()) {
            mSelectingByCode = true;
            tab.select();
            mSelectingByCode = false;
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }
}
