/*
 * Checks the home page's header and its surroundings. The stage selector is a dialog opened from
 * the header; stages() opens it afresh on each call and returns its list. The tests add a baby
 * through AddBabyActivity, show it and delete it, and pick a city from a popup. They also follow
 * the banner and the message bell. Some change the StubServer through the API and pull the page to
 * reload it. Others read which days of the preparing week are marked.
 */
package com.calladex.motherbook.ui.home.view;

import static com.calladex.motherbook.ui.home.HomeSteps.dialog;
import static com.calladex.motherbook.AppDriver.login;
import static com.calladex.motherbook.ui.home.HomeSteps.open;
import static com.calladex.motherbook.ui.home.HomeSteps.tap;
import static com.calladex.motherbook.ui.home.HomeSteps.tapText;
import static com.calladex.motherbook.ui.home.HomeSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.book.bean.StageBean;
import com.calladex.motherbook.ui.discover.calender.view.CalenderActivity;
import com.calladex.motherbook.ui.discover.height.HeightActivity;
import com.calladex.motherbook.ui.home.HomeSteps;
import com.calladex.motherbook.ui.knowledge.detail.view.KnowledgeDetailActivity;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.message.list.view.MessageListActivity;
import com.calladex.motherbook.ui.personal.baby.view.AddBabyActivity;
import com.calladex.motherbook.util.UserInfoUtils;
import com.dl.common.utils.TimeUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The home page: its stage header, city, banner, message badge and pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** Opens the stage selector of the header and returns its list. */
    private static RecyclerView stages(MainActivity main) {
        // Each call opens a new selector; dialog() then returns the latest dialog's view.
        main.findViewById(R.id.tv_home_title_check).performClick();
        AppDriver.settle();
        return dialog().findViewById(R.id.rv_home_check);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void babyIsAddedShownAndDeleted() throws Exception {
        MainActivity main = login("13900002101");
        // The selector's "添加宝宝" row starts AddBabyActivity; open stops main so leave can restart
        // it afterwards.
        tap(stages(main), "添加宝宝");
        ActivityController<AddBabyActivity> add = open(AddBabyActivity.class, main);
        AddBabyActivity form = add.get();
        ((TextView) form.findViewById(R.id.et_name)).setText("小雨");
        form.findViewById(R.id.ll_date).performClick();
        // Confirms the birth date picker at its initial day, today.
        tapText(form.getWindow().getDecorView(), "确定");
        ((TextView) form.findViewById(R.id.tv_sex)).setText("女");
        ((TextView) form.findViewById(R.id.et_height)).setText("50");
        ((TextView) form.findViewById(R.id.et_weight)).setText("3.2");
        form.findViewById(R.id.tv_submit).performClick();
        // Waits for the form to finish, then brings main back, so the selector lists the new baby.
        HomeSteps.leave(add, main);

        // born today: the header shows the baby and what changes in the first month
        tap(stages(main), "小雨");
        AppDriver.await("the baby's header", () -> main.findViewById(R.id.tv_home_title_tip).isShown());
        assertEquals("小雨", text(main, R.id.tv_home_title_child_name));
        // Born today gives an age of 0 days.
        assertEquals("0天", text(main, R.id.tv_home_title_child_age));
        assertEquals("宝宝能短暂抬头，会注视人脸。", text(main, R.id.tv_home_title_tip));

        // the stage shown can't be deleted: switch to the pregnancy, then delete the baby
        tap(stages(main), "孕产篇");
        // The delete icon sits on the baby's row of a freshly opened selector.
        HomeSteps.row(stages(main), "小雨").findViewById(R.id.iv_item_del).performClick();
        tapText(dialog(), "确定");
        // Deletion leaves the row in the stages table and sets isdelete to "1"; the last row with
        // that name is checked.
        List<Map<String, Object>> babies = StubServer.running().store.table("stages").where("babyname", "小雨");
        assertEquals("1", babies.get(babies.size() - 1).get("isdelete"));
        String shown = texts(stages(main));
        // The child section's heading stays listed while the deleted baby is gone.
        assertTrue(shown, shown.contains("儿童篇") && !shown.contains("小雨"));
    }

    @Test
    public void cityIsPickedWhenTheLocationIsOutsideTheProvince() throws Exception {
        MainActivity main = login("13900002102");
        // Finds the shown dialog that offers manual choice, which this user gets at login, and
        // takes that option.
        tapText(dialog("手动选择"), "手动选择");
        // The cities are shown in the application's latest popup window.
        PopupWindow cities = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(cities.getContentView().findViewById(R.id.city_recycler), "宁波市");
        assertEquals("宁波市", text(main, R.id.tv_city));
        // Picking the city also stores its id in MyApp.
        assertEquals("330200", MyApp.getInstance().getSelectCityId());
    }

    @Test
    public void bannerOpensItsArticleAndTheBellItsUnreadMessages() throws Exception {
        MainActivity main = login("13900002103");
        // The banner's pages sit in a ViewPager inside it; its first child is tapped.
        ViewPager pages = HomeSteps.find(main.findViewById(R.id.banner), ViewPager.class);
        pages.getChildAt(0).performClick();
        KnowledgeDetailActivity article = AppDriver.follow(KnowledgeDetailActivity.class);
        assertEquals("1", article.getIntent().getStringExtra(KnowledgeDetailActivity.INTENT_KNOWLEDGE_ID));

        // the seeded notice is unread
        assertTrue(main.findViewById(R.id.iv_point).isShown());
        main.findViewById(R.id.iv_message).performClick();
        AppDriver.follow(MessageListActivity.class);
    }

    @Test
    public void pullReloadsBabiesAddedElsewhereAndBabyRecordOpensTheCurrentOne() throws Exception {
        MainActivity main = login("13900002104");
        Map<String, String> baby = new HashMap<>();
        // The new stage belongs to the user's book, read from the app's stored user info.
        baby.put("manualid", UserInfoUtils.getBook(main));
        baby.put("basemanualstatus", "3");
        baby.put("babyname", "小树");
        baby.put("babybirthday", "2024-01-02 00:00:00");
        baby.put("babaysex", "0");
        NetApi api = NetClient.getInstance().getNetApi();
        // updateStage answers with the new stage's id, used below as the user's current stage.
        String babyId = api.updateStage(baby).blockingFirst().getData();
        Map<String, String> user = new HashMap<>();
        user.put("userId", UserInfoUtils.getUid(main));
        user.put("basemanualstatusId", babyId);
        api.updateUser(user).blockingFirst();
        // Until the page reloads, the selector still lacks the baby added through the API.
        assertFalse(texts(stages(main)).contains("小树"));
        // Closes the selector so the pull reaches the page itself.
        ShadowDialog.getLatestDialog().dismiss();

        // Calls the refresh listener directly, then lets the reload finish.
        HomeSteps.pull(main);
        tap(stages(main), "小树");
        tap(main.findViewById(R.id.icon_recycler), "婴儿记录");
        // AppDriver.started gives the intent the grid tap started, which carries the current baby.
        Intent height = AppDriver.started();
        assertEquals(HeightActivity.class.getName(), height.getComponent().getClassName());
        assertEquals(babyId, ((StageBean) height.getSerializableExtra("baby")).getId());
    }

    @Test
    public void preparingShowsTheWeekWithMarkedDays() throws Exception {
        MainActivity main = login("13900002105");
        tap(stages(main), "孕前篇");
        RecyclerView week = main.findViewById(R.id.rv_home_title_date);
        assertEquals(7, week.getChildCount());
        Map<String, String> record = new HashMap<>();
        record.put("userid", UserInfoUtils.getUid(main));
        record.put("gmt_calendar", TimeUtil.getCurrentTimeInString());
        record.put("statu", "1");
        NetClient.getInstance().getNetApi().updateCalendar(record).blockingFirst();
        HomeSteps.pull(main);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7; (d + 5) % 7 maps Monday to 0 and
        // Sunday to 6, so Wednesday (4) gives 9 % 7 = 2.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        assertTrue(week.getChildAt(today).findViewById(R.id.iv_flag).isShown());
        // (today + 1) % 7 wraps Sunday's 6 to Monday's 0; that day has no record, so it has no
        // flag.
        assertFalse(week.getChildAt((today + 1) % 7).findViewById(R.id.iv_flag).isShown());

        week.getChildAt(today).performClick();
        Intent calendar = AppDriver.started();
        assertEquals(CalenderActivity.class.getName(), calendar.getComponent().getClassName());
        // The extra "clickTime" is compared at day precision, by formatting it as yyyy-MM-dd.
        assertEquals(TimeUtil.getCurrentTimeInString(), TimeUtil.timeFormat((Date) calendar.getSerializableExtra("clickTime"), "yyyy-MM-dd"));
    }
}
