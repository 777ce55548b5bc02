/*
 * Drives the school section from the handbook tab through a course page, the sign-up screen, the
 * questionnaire and its score, and checks both what the screens show and the rows the stub server
 * stores. Each test logs in with its own phone number, so sign-ups and answers stored for one user
 * never count in another test. The helper course builds on school: it opens the list, checks that
 * two courses are listed, then taps one. The tests call AppDriver.settle after each navigation and
 * before reading views that hold loaded data.
 */
package com.calladex.motherbook.ui.school.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.audio.video.view.VideoDetailActivity;
import com.calladex.motherbook.ui.book.BookSteps;
import com.calladex.motherbook.ui.discover.Mother;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.school.apply.view.SchoolApplyActivity;
import com.calladex.motherbook.ui.school.questionnaire.view.QuestionnaireActivity;
import com.calladex.motherbook.ui.school.result.view.QuestionnaireResultActivity;
import com.calladex.motherbook.ui.school.video.view.VideoActivity;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowToast;

/** 两校: the courses, a course's page, signing up for a class date, its questionnaire and score. */
@RunWith(RobolectricTestRunner.class)
public class SchoolActivityTest {

    /** 两校, opened from the handbook tab. */
    private static SchoolActivity school(String phone) throws Exception {
        MainActivity main = AppDriver.login(phone);
        // The entry is found by its text, so renaming that label breaks every test in this class.
        BookSteps.tap(BookSteps.tab(main, R.id.ll_book, 2), "两校");
        SchoolActivity school = AppDriver.follow(SchoolActivity.class);
        AppDriver.settle();
        return school;
    }

    /** The course "科学坐月子" of the list. */
    private static VideoActivity course(String phone) throws Exception {
        SchoolActivity school = school(phone);
        String texts = AppDriver.texts(school);
        // The whole screen text is the failure message, so a failed check shows what was listed.
        // The first course's title, tag and date range must appear joined by newlines, which fixes
        // their order within the row.
        assertTrue(texts, texts.contains("科学坐月子\n孕产\n2099.05.10-2099.06.10 结束") && texts.contains("婴儿抚触"));
        BookSteps.tap(school, "科学坐月子");
        return AppDriver.follow(VideoActivity.class);
    }

    @Test
    public void aVideoBannerOpensItsVideo() throws Exception {
        SchoolActivity school = school("13900004033");
        // The banner's first child is taken as its ViewPager, so the first page's view is the
        // first banner item.
        ViewPager pages = (ViewPager) ((ViewGroup) school.findViewById(R.id.banner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent video = AppDriver.started();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("1", video.getStringExtra("video_id"));
        // With a default of 0, a missing "type" extra fails this check instead of passing it.
        assertEquals(2, video.getIntExtra("type", 0));
    }

    /**
     * The view with this id must be a TextView, or the cast throws.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void signingUpForAClassDate() throws Exception {
        VideoActivity video = course("13900004030");
        assertEquals("我要报名", text(video, R.id.tv_apply));
        // Read before the tap so the count can be compared once the sign-up comes back.
        String before = text(video, R.id.tv_person_count);
        video.findViewById(R.id.tv_apply).performClick();
        SchoolApplyActivity apply = AppDriver.follow(SchoolApplyActivity.class);
        AppDriver.settle();
        RecyclerView dates = apply.findViewById(R.id.data_recycler);
        // The second date row is chosen, and the stored videoScheduleId of "2" below ties that row
        // to the second schedule.
        dates.getChildAt(1).performClick();
        apply.findViewById(R.id.tv_apply).performClick();
        BookSteps.confirm();
        BookSteps.toast("报名成功");
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
        // String.valueOf lets the check hold whether the store keeps the id as a number or as a
        // string.
        Map<String, Object> signUp = StubServer.running().store.table("scheduleSignUps").first("userId", UserInfoUtils.getUid(video));
        assertEquals("2", String.valueOf(signUp.get("videoScheduleId")));

        // The apply screen's RESULT_OK is handed to the course page by hand, which makes the
        // course page refresh its button and count.
        shadowOf(video).receiveResult(new Intent(video, SchoolApplyActivity.class), Activity.RESULT_OK, null);
        assertEquals("已报名", text(video, R.id.tv_apply));
        // Every non-digit is stripped, so "历史报名 3 人" gives 3 and the page must then read "历史报名 4
        // 人".
        int count = Integer.parseInt(before.replaceAll("\\D", ""));
        assertEquals("历史报名 " + (count + 1) + " 人", text(video, R.id.tv_person_count));
    }

    @Test
    public void aSecondSignUpIsRefused() throws Exception {
        // The sign-up is made directly through the API before the screen opens, and blockingFirst
        // waits for the reply, so the apply screen starts for a user who is already signed up.
        AppDriver.login("13900004031");
        Map<String, String> first = new HashMap<>();
        first.put("userId", UserInfoUtils.getUid(RuntimeEnvironment.getApplication()));
        first.put("videoId", "1");
        first.put("videoScheduleId", "1");
        NetClient.getInstance().getNetApi().addSchedule(first).blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolApplyActivity.class);
        SchoolApplyActivity apply = AppDriver.start(SchoolApplyActivity.class, intent.putExtra("videoId", "1"));
        AppDriver.settle();
        apply.findViewById(R.id.tv_apply).performClick();
        BookSteps.confirm();
        BookSteps.toast("已报名");
        // After the refusal the screen stays open rather than finishing with a result.
        assertFalse(apply.isFinishing());
    }

    @Test
    public void questionnaireIsCompleteBeforeItIsSentAndThenScored() throws Exception {
        VideoActivity video = course("13900004032");
        video.findViewById(R.id.ll_questionnaire).performClick();
        QuestionnaireActivity questions = AppDriver.follow(QuestionnaireActivity.class);
        AppDriver.settle();
        // Only one question is answered, so the submit must be refused with 请完善问卷 and no answer
        // rows stored for the user.
        BookSteps.tap(questions, "一周后");
        BookSteps.tap(questions, "提交");
        assertEquals("请完善问卷", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.running().store.table("questionnaireAnswers").where("userId", UserInfoUtils.getUid(video)).isEmpty());

        BookSteps.tap(questions, "不可以");
        // Answering the second question moves the progress count to 2.
        assertEquals("2", text(questions, R.id.tv_current_count));
        BookSteps.tap(questions, "提交");
        QuestionnaireResultActivity result = AppDriver.follow(QuestionnaireResultActivity.class);
        AppDriver.settle();
        // One right and one wrong answer out of two give a score of 50, with the counts of 1 and 1
        // shown beside it.
        assertEquals("50", text(result, R.id.tv_score));
        assertEquals("1", text(result, R.id.tv_correct_count));
        assertEquals("1", text(result, R.id.tv_error_count));

        // answered: the course's questionnaire entry now opens the score
        AppDriver.settle();
        video.findViewById(R.id.ll_questionnaire).performClick();
        // Only the started intent is checked; the result screen itself is not opened a second
        // time.
        assertEquals(QuestionnaireResultActivity.class.getName(), AppDriver.started().getComponent().getClassName());
    }

    @Test
    public void leavingACourseWhoseVideoStillLoadsStopsTheVideo() throws Exception {
        // Tapping by hand instead of calling course skips the list checks, and Mother.next returns
        // the screen's ActivityController so that its lifecycle can be driven.
        BookSteps.tap(school("13900004034"), "科学坐月子");
        ActivityController<VideoActivity> course = Mother.next(VideoActivity.class);
        AppDriver.settle();
        VideoView video = (VideoView) ((ViewGroup) course.get().findViewById(R.id.detail_player)).getChildAt(0);
        // After settling, the player has been started while the screen was opening.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        // Pause, stop and destroy run in the order the system uses when a screen is left, and the
        // video view must end up in STOP.
        course.pause().stop().destroy();
        assertEquals(ShadowVideoView.STOP, shadowOf(video).getCurrentVideoState());
    }
}
