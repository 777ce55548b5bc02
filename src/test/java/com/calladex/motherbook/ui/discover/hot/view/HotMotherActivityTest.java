/*
 * Drives the quiz end to end through the missed-question list and the question detail screen.
 * answer opens a list of the given type, clicks a row and an option, submits, and returns the
 * newest dialog, and text reads that dialog's fields. The single test logs in a fresh user and
 * then answers in a fixed order. Each step therefore sees what the earlier ones stored: the score,
 * the missed count, the right rate, the wrong list, the progress and finally the ranking row.
 */
package com.calladex.motherbook.ui.discover.hot.view;

import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.Mother;
import com.calladex.motherbook.ui.discover.hot.detail.view.QuestionDetailActivity;
import com.calladex.motherbook.ui.discover.hot.rank.view.RankListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mother quiz: questions answered right and wrong, the score and progress, the lists by week, the ranking. */
@RunWith(RobolectricTestRunner.class)
public class HotMotherActivityTest {

    /** Opens the missed (0) or wrong (1) list, the question at the position, and answers with the option. */
    private static Dialog answer(int type, int question, int option) {
        // The type extra picks which list the activity loads; the test builds the same intent
        // shape again for the wrong list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MissQuestionActivity.class).putExtra("type", type);
        MissQuestionActivity list = AppDriver.start(MissQuestionActivity.class, intent);
        AppDriver.settle();
        RecyclerView questions = list.findViewById(R.id.recycler_right);
        // Rows are found by adapter position through the layout manager, so the list must be laid
        // out after settle, or findViewByPosition returns null and the click throws.
        questions.getLayoutManager().findViewByPosition(question).performClick();
        QuestionDetailActivity detail = AppDriver.follow(QuestionDetailActivity.class);
        // A negative option skips choosing, which lets the test submit an empty answer and check
        // the toast instead of a dialog.
        if (option >= 0) {
            RecyclerView options = detail.findViewById(R.id.option_recycler);
            options.getLayoutManager().findViewByPosition(option).performClick();
        }
        detail.findViewById(R.id.tv_submit).performClick();
        AppDriver.settle();
        // This is the latest dialog Robolectric recorded; when the submit is refused no new dialog
        // opens, so the caller ignores the value.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Casts without checking, so the id must name a TextView inside the dialog's content.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void answersCountTowardsScoreListsAndRanking() throws Exception {
        AppDriver.login("13900006100");
        HotMotherActivity hot = AppDriver.start(HotMotherActivity.class);
        AppDriver.settle();
        assertTrue(texts(hot).contains("答题进度:0/3"));

        // Submitting with nothing chosen only toasts, so the missed list still starts with the
        // same question.
        answer(0, 0, -1);
        assertEquals("请先作答", ShadowToast.getTextOfLatestToast());
        // One right answer gives a score of 10, and 3 questions minus 1 answered leaves 2 missed.
        Dialog right = answer(0, 0, 1);
        assertEquals("10", text(right, R.id.tv_score));
        assertEquals("正确！一般建议孕前3个月开始补充。", text(right, R.id.tv_content));
        assertEquals("漏题补答(2)", text(right, R.id.tv_miss));
        // Position 0 of the missed list now holds a different question because the first was
        // answered; answering it wrong makes 1 right of 2 answered, hence 50%.
        Dialog wrong = answer(0, 0, 0);
        assertEquals("50%", text(wrong, R.id.tv_right_rate));
        assertEquals("一般在孕12周左右建档。", text(wrong, R.id.tv_content));

        MissQuestionActivity errors = AppDriver.start(MissQuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MissQuestionActivity.class).putExtra("type", 1));
        AppDriver.settle();
        // The expected string is the list's texts in screen order: the header, the week number,
        // its unit and the question.
        assertTrue(texts(errors).contains("我的错题\n12\n周\n孕早期建档一般在第几周？"));

        HotMotherActivity again = AppDriver.start(HotMotherActivity.class);
        AppDriver.settle();
        // A freshly started screen is read, so these counts come from what the answers stored.
        assertTrue(texts(again).contains("答题进度:1/3"));
        assertTrue(texts(again).contains("当前我的错题共1道"));
        again.findViewById(R.id.rl_rank_list).performClick();
        RankListActivity rank = AppDriver.follow(RankListActivity.class);
        AppDriver.settle();
        // The ranking row shows this user, place 1 and the 10 points of the one right answer; the
        // message argument prints the whole screen text on failure.
        assertTrue(texts(rank), texts(rank).contains("用户6100\n1\n10"));
    }
}
