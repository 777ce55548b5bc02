/*
 * Shows three intro pages in a ViewPager, built from the layouts in pics. Tapping anywhere on the
 * last page marks the guide as seen in preferences, then opens the main or login screen according
 * to login state and finishes. initView fills views before initPager hands that list to the
 * adapter, which is why onCreate calls them in that order.
 */
package com.calladex.motherbook.ui.splash;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.common.utils.PreferencesUtil;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.user.login.view.LoginActivity;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class WelcomeGuideActivity extends AppCompatActivity {
    /**
     * The array order is the page order, and the last entry is the page that gets the exit click.
     */
    private static final int[] pics = {R.layout.guide_view_1, R.layout.guide_view_2, R.layout.guide_view_3};

    private List<View> views;
    private GuideViewPagerAdapter adapter;


    @BindView(R.id.vp_guide)
    ViewPager vpGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 50);
        setContentView(R.layout.activity_welcome_guide);
        // Binding must come before initPager, because vpGuide stays null until it is bound.
        ButterKnife.bind(this);
        initView();
        initPager();
    }

    private void initView() {
        views = new ArrayList<>();
        // 初始化引导页视图列表
        for (int i = 0; i < pics.length; i++) {
            // Inflated without a parent, so the root layout parameters of each page layout are not
            // applied at this point.
            View view = LayoutInflater.from(this).inflate(pics[i], null);
            views.add(view);
        }

        // Only the final page is clickable; tapping earlier pages does nothing, so the user must
        // swipe to the end.
        views.get(pics.length - 1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing false here stops SplashActivity from sending later launches back to this
                // guide.
                PreferencesUtil.putBoolean(WelcomeGuideActivity.this, "isFirstOpen", false);
                if (MyApp.getInstance().isLogin()) {
                    startActivity(new Intent(WelcomeGuideActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(WelcomeGuideActivity.this, LoginActivity.class));
                }
                finish();
            }
        });
    }

    private void initPager() {
        adapter = new GuideViewPagerAdapter(views);
        vpGuide.setAdapter(adapter);
    }
}
