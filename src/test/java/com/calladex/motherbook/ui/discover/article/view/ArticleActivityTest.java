/*
 * Checks the article screens against the data AppDriver provides, calling AppDriver.settle after
 * each step that loads data and before any text is read. The first test lists a section's
 * articles, opens the first row as a web article, and then checks the diet screen's tabs. The
 * second test runs three searches from one field: an empty one, a hit, and a miss.
 */
package com.calladex.motherbook.ui.discover.article.view;

import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.Mother;
import com.calladex.motherbook.ui.discover.article.web.view.WebContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Articles: a section's tabs and one article; the keyword search within the section; the diet tabs. */
@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {

    /**
     * Finds the data_recycler list under root and returns its first row through the layout
     * manager; findViewByPosition gives null if position 0 has not been laid out.
     */
    private static View firstRow(View root) {
        RecyclerView list = root.findViewById(R.id.data_recycler);
        return list.getLayoutManager().findViewByPosition(0);
    }

    @Test
    public void sectionTabListsItsArticlesAndOpensOne() throws Exception {
        AppDriver.login("13900006090");
        ArticleActivity articles = AppDriver.start(ArticleActivity.class);
        AppDriver.settle();
        // The page's actual text is the assertion message, so a failure prints what was shown
        // instead of a bare false.
        assertTrue(texts(articles), texts(articles).contains("心理辅导\n搜索文章\n孕期情绪\n孕期焦虑的缓解\n学会倾诉和放松"));
        firstRow(articles.findViewById(R.id.viewpager)).performClick();
        // The row click starts the web article activity, which follow picks up; it needs its own
        // settle before its title and date appear.
        WebContentActivity article = AppDriver.follow(WebContentActivity.class);
        AppDriver.settle();
        assertTrue(texts(article).contains("孕期焦虑的缓解\n2019-03-03"));

        FoodArticleActivity food = AppDriver.start(FoodArticleActivity.class);
        AppDriver.settle();
        assertTrue(texts(food).contains("饮食推荐\n孕期食谱\n孕中期一周食谱"));
    }

    @Test
    public void searchFindsByKeywordWithinTheSection() throws Exception {
        AppDriver.login("13900006091");
        ArticleActivity articles = AppDriver.start(ArticleActivity.class);
        articles.findViewById(R.id.tv_search).performClick();
        SearchArticleActivity search = AppDriver.follow(SearchArticleActivity.class);
        EditText keys = search.findViewById(R.id.et_search);
        // The field is still empty here, so firing the search action only produces the
        // empty-search toast.
        keys.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());

        // This keyword comes from the article title seen in the first test, so that article is
        // expected among the results.
        keys.setText("焦虑");
        keys.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.settle();
        assertTrue(texts(search).contains("孕期焦虑的缓解"));

        // The diet page's titles in the first test contain this word, yet here it yields the
        // no-results text, which shows the search only covers the opened section.
        keys.setText("食谱");
        keys.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.settle();
        assertTrue(texts(search).contains("暂无搜索结果,换个词试一试"));
    }
}
