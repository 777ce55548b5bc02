/*
 * Checks the home page's four tabs. Each test logs in a new number, finds one tab's fragment by
 * class among the home fragment's child fragments, taps a row of the tab's list and then its
 * "more" link. The community test first registers an author and sends a post through the network
 * API. Only after that does a second user log in and see the post. The lecture test checks where a
 * tab opens a new screen, and the reading test checks where "more" switches the main tab.
 */
package com.calladex.motherbook.ui.home.fragment.view;

import static com.calladex.motherbook.ui.home.HomeSteps.click;
import static com.calladex.motherbook.ui.home.HomeSteps.home;
import static com.calladex.motherbook.AppDriver.login;
import static com.calladex.motherbook.ui.home.HomeSteps.tap;
import static com.calladex.motherbook.ui.home.HomeSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.audio.bean.VideoDetailBean;
import com.calladex.motherbook.ui.audio.video.view.VideoAllActivity;
import com.calladex.motherbook.ui.audio.video.view.VideoDetailActivity;
import com.calladex.motherbook.ui.home.HomeSteps;
import com.calladex.motherbook.ui.home.view.RegulationsActivity;
import com.calladex.motherbook.ui.home.view.RegulationsDetailsActivity;
import com.calladex.motherbook.ui.knowledge.detail.view.KnowledgeDetailActivity;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.dl.common.utils.DataUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home page's four tabs: policies, community, lectures and recommended reading. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /** The view of the home tab of that class. */
    private static View tab(MainActivity main, Class<? extends Fragment> cls) {
        // Looks through the fragments that HomeFragment hosts and returns the view of the first
        // one of that class.
        for (Fragment fragment : home(main).getChildFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Fails instead of returning null, so a missing tab names itself rather than causing a
        // later NullPointerException.
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    @Test
    public void policyOpensItsTextAndMoreAllPolicies() throws Exception {
        MainActivity main = login("13900002401");
        View policies = tab(main, HomePolicyFragment.class);
        tap(policies.findViewById(R.id.rv_regulations), "生育保险待遇说明");
        String text = AppDriver.texts(AppDriver.follow(RegulationsDetailsActivity.class));
        // The detail screen shows the title followed by its date on the next line.
        assertTrue(text, text.contains("生育保险待遇说明\n2019-03-07"));

        click(policies.findViewById(R.id.tv_more));
        RegulationsActivity all = AppDriver.follow(RegulationsActivity.class);
        AppDriver.settle();
        // The full list screen opens with its title and then the same policy first.
        assertTrue(AppDriver.texts(all).startsWith("政策法规\n生育保险待遇说明"));
    }

    @Test
    public void communityPostIsLikedAndItsAuthorFollowed() throws Exception {
        // Boots and registers the author before any login, so the post exists when the viewer's
        // home page loads.
        AppDriver.boot();
        AppDriver.register("13900002402", "secret1");
        JsonObject post = new JsonObject();
        // The author's id is read from the StubServer's users table by phone.
        post.addProperty("userId", HomeSteps.user("13900002402").get("userId").toString());
        post.addProperty("content", "今天第一次感到胎动");
        // blockingFirst waits for the API call, so the post is stored before the next line.
        NetClient.getInstance().getNetApi().sendCommunity(DataUtil.toRequestBodyOfText(post.toString())).blockingFirst();

        MainActivity main = login("13900002403");
        RecyclerView posts = tab(main, HomeCommunityFragment.class).findViewById(R.id.rv_regulations);
        // Every check finds the row again by its text, so it reads the row as shown after the
        // latest click.
        click(HomeSteps.row(posts, "今天第一次感到胎动").findViewById(R.id.ll_like));
        assertTrue(texts(HomeSteps.row(posts, "今天第一次感到胎动")).contains("用户2402\n"));
        // texts ends each text with a newline; trim leaves just the like count, 1 after one like.
        assertEquals("1", texts(HomeSteps.row(posts, "今天第一次感到胎动").findViewById(R.id.tv_like)).trim());
        click(HomeSteps.row(posts, "今天第一次感到胎动").findViewById(R.id.tv_follow));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // After a follow, the same button offers to unfollow.
        assertEquals("取消关注", texts(HomeSteps.row(posts, "今天第一次感到胎动").findViewById(R.id.tv_follow)).trim());
    }

    @Test
    public void lectureOpensItsVideoAndMoreAllVideos() throws Exception {
        MainActivity main = login("13900002404");
        View lectures = tab(main, HomeForumFragment.class);
        tap(lectures.findViewById(R.id.rv_regulations), "产检那些事");
        VideoDetailActivity video = AppDriver.follow(VideoDetailActivity.class);
        // The video screen receives the tapped lecture as the serializable extra "model".
        assertEquals("产检那些事", ((VideoDetailBean) video.getIntent().getSerializableExtra("model")).getName());

        click(lectures.findViewById(R.id.tv_more));
        AppDriver.follow(VideoAllActivity.class);
    }

    @Test
    public void readingOpensItsArticleAndMoreTheKnowledgeTab() throws Exception {
        MainActivity main = login("13900002405");
        View reading = tab(main, HomeRecommendFragment.class);
        tap(reading.findViewById(R.id.rv_regulations), "新生儿黄疸");
        KnowledgeDetailActivity article = AppDriver.follow(KnowledgeDetailActivity.class);
        // The article is passed to the detail screen by its id string, "2" for this one.
        assertEquals("2", article.getIntent().getStringExtra(KnowledgeDetailActivity.INTENT_KNOWLEDGE_ID));

        click(reading.findViewById(R.id.tv_more));
        // Here "more" switches MainActivity to the fragment tagged "tag3" instead of starting a
        // screen; the home fragment itself is "tag0".
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tag3").isVisible());
    }
}
