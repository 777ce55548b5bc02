/*
 * Boots the app, registers and logs in one user, then opens a science article by its id, as the
 * home tab's recommendations do. It then taps the share icon and the WeChat-friend entry of the
 * dialog that opens. The test expects a toast saying the WeChat client is not installed, and it
 * expects the dialog to be closed.
 */
package com.calladex.motherbook.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.knowledge.detail.view.KnowledgeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing an article to WeChat: the dialog's choice goes to the WeChat SDK, which has no WeChat app here. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @Test
    public void sharingAsksWeChatAndSaysWhenItIsMissing() throws Exception {
        AppDriver.boot();
        // Registration comes before login with the same number and password, so the article screen
        // is opened by a signed-in user.
        AppDriver.register("13900001900", "secret1");
        AppDriver.login("13900001900", "secret1");
        // as the home tab's recommendations open an article
        KnowledgeDetailActivity article = AppDriver.start(KnowledgeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KnowledgeDetailActivity.class)
                        .putExtra(KnowledgeDetailActivity.INTENT_TYPE, "SCIENCE")
                        .putExtra(KnowledgeDetailActivity.INTENT_KNOWLEDGE_ID, "3"));
        // The share icon is clicked only once the article's title text is on screen, so the click
        // acts on a loaded article.
        AppDriver.await("the article", () -> AppDriver.texts(article).contains("孕期如何补钙"));
        article.findViewById(R.id.iv_share).performClick();
        // The dialog is read only after settle, so that getLatestDialog should return the one this
        // click opened.
        AppDriver.settle();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.share_wx_friend).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The dialog is expected to close even though nothing was shared.
        assertFalse(share.isShowing());
    }
}
