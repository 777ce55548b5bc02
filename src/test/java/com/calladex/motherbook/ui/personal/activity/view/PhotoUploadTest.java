/*
 * Runs one camera upload from start to end, with its own boot instead of a setUp. It registers and
 * logs in, opens the profile through the personal tab's fragment, and picks the dialog's first
 * button. It then acts as the camera app by writing a JPEG to the file the capture intent names
 * and returning RESULT_OK. Last, it waits for the stub server's users row to get the new image
 * address.
 */
package com.calladex.motherbook.ui.personal.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.main.view.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A photo for upload: the camera writes it through the app's file provider, the head image is the upload. */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {

    @Test
    public void aPhotoTakenWithTheCameraBecomesTheHeadImage() throws Exception {
        AppDriver.boot();
        AppDriver.register("13900001950", "secret1");
        MainActivity main = AppDriver.login("13900001950", "secret1");
        AppDriver.settle();
        main.findViewById(R.id.ll_personal).performClick();
        AppDriver.settle();
        // The fragment tagged "tag4" only has a view once the personal tab has been clicked and
        // settled, which is why the two lines above come first.
        main.getSupportFragmentManager().findFragmentByTag("tag4").getView().findViewById(R.id.ll_head).performClick();
        PersonalActivity personal = AppDriver.follow(PersonalActivity.class);
        personal.findViewById(R.id.ll_head).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_btn1).performClick();

        // the camera app writes its picture where it is asked to
        ShadowActivity.IntentForResult camera = shadowOf(personal).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri must come from the app's own file provider authority, or the path mapping
        // below would not point at the right file.
        assertEquals("com.calladex.motherbook.fileprovider", output.getAuthority());
        // (the file behind the provider's "external" root: the host can't open provider streams)
        File photo = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length()));
        try (OutputStream out = new FileOutputStream(photo)) {
            // A blank 200 by 200 bitmap saved as JPEG at quality 90 gives the app a real image
            // file to upload.
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result data is null, so the app has to read the picture from the output Uri it
        // chose.
        shadowOf(personal).receiveResult(camera.intent, Activity.RESULT_OK, null);

        Map<String, Object> user = StubServer.running().store.table("users", "userId").first("tel", "13900001950");
        // String.valueOf turns a missing imageUrl into "null", so the check stays false and does
        // not throw until the value arrives.
        AppDriver.await("the uploaded head image", () -> String.valueOf(user.get("imageUrl")).contains("/files/"));
        assertTrue(String.valueOf(user.get("imageUrl")).endsWith(".jpg"));
    }
}
