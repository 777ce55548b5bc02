/*
 * Covers the vaccine list and the batch-number scan. The first test ticks the first vaccine of the
 * first group, then starts a new list to see the tick kept and opens that vaccine's detail. The
 * second goes from the list to the add screen to the scan screen. It builds a QR picture with
 * ZXing, writes it as a PNG into the cache and hands its file URI back as the album result. It
 * then passes the scan screen's result to the add screen by hand. Native graphics mode makes
 * Bitmap pixels and PNG encoding real, so the code can be read back from the picture.
 */
package com.calladex.motherbook.ui.discover.vaccine.view;

import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.Mother;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Vaccines: the groups, one ticked done, its detail; a batch number read from a picture of its code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VaccineListActivityTest {

    /**
     * Reaches into the nested lists: row 0 of the group list holds a child list whose row 0 is the
     * first vaccine, and both must be laid out.
     */
    private static View firstVaccine(Activity list) {
        RecyclerView groups = list.findViewById(R.id.data_recycler);
        RecyclerView vaccines = groups.getLayoutManager().findViewByPosition(0).findViewById(R.id.child_recycler);
        return vaccines.getLayoutManager().findViewByPosition(0);
    }

    @Test
    public void tickedVaccineStaysDoneAndOpensItsDetail() throws Exception {
        AppDriver.login("13900006070");
        VaccineListActivity list = AppDriver.start(VaccineListActivity.class);
        AppDriver.settle();
        assertTrue(texts(list).contains("出生时\n乙肝疫苗(第1剂)\n预防乙型肝炎"));
        // The tick is made on the first list and checked on a second, freshly started list, so the
        // check reads the stored state and not the first view's own.
        firstVaccine(list).findViewById(R.id.iv_check).performClick();
        AppDriver.settle();

        VaccineListActivity again = AppDriver.start(VaccineListActivity.class);
        AppDriver.settle();
        ImageView tick = firstVaccine(again).findViewById(R.id.iv_check);
        // getCreatedFromResId gives the resource the drawable was loaded from, so this compares it
        // with the checked oval icon.
        assertEquals(R.mipmap.radio_oval_check, shadowOf(tick.getDrawable()).getCreatedFromResId());
        firstVaccine(again).performClick();
        VaccineDetailActivity detail = AppDriver.follow(VaccineDetailActivity.class);
        AppDriver.settle();
        assertTrue(texts(detail).contains("出生24小时内接种"));
    }

    @Test
    public void batchNumberIsReadFromAPictureOfItsCode() throws Exception {
        AppDriver.login("13900006071");
        VaccineListActivity list = AppDriver.start(VaccineListActivity.class);
        list.findViewById(R.id.tv_search).performClick();
        ActivityController<AddVaccineActivity> add = Mother.next(AddVaccineActivity.class);
        add.get().findViewById(R.id.iv_scan).performClick();
        ActivityController<ScanActivity> scan = Mother.next(ScanActivity.class);
        // Picking from the album starts an activity for result, which is answered below once the
        // picture exists.
        scan.get().findViewById(R.id.ll_select).performClick();

        // Encodes 200 by 200; BitMatrix.get(x, y) is true for a dark module, which is painted
        // black on white so the picture has full contrast.
        BitMatrix code = new QRCodeWriter().encode("B20190301", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(scan.get().getCacheDir(), "code.png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The picture must be on disk before the result arrives, because the scan screen reads it
        // through the file URI.
        Files.write(file.toPath(), png.toByteArray());
        // The album intent that was started is reused, so the result answers that request.
        Intent album = shadowOf(scan.get()).getNextStartedActivityForResult().intent;
        shadowOf(scan.get()).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppDriver.settle();
        // The scan screen's result code and data are forwarded to the add screen by hand, because
        // Robolectric does not hand a finished activity's result back to its caller by itself;
        // scan.getIntent is the intent that started it.
        shadowOf(add.get()).receiveResult(scan.getIntent(), shadowOf(scan.get()).getResultCode(), shadowOf(scan.get()).getResultIntent());
        assertEquals("B20190301", ((EditText) add.get().findViewById(R.id.et_number)).getText().toString());

        ((EditText) add.get().findViewById(R.id.et_name)).setText("卡介苗");
        add.get().findViewById(R.id.tv_add).performClick();
        // With a name and a batch number filled in, adding ends in the 暂无结果 toast.
        assertEquals("暂无结果", ShadowToast.getTextOfLatestToast());
    }
}
