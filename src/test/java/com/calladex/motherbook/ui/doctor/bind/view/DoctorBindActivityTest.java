/*
 * Signs a family doctor from the personal tab, then checks the stored sign and the doctor card,
 * and separately the order the form enforces. The first test picks an area, a hospital and a
 * doctor through dialogs and submits. It then reads the doctorSigns row and reopens the entry to
 * land on the signed doctor's card. The second clicks out of order and expects toasts and no row.
 */
package com.calladex.motherbook.ui.doctor.bind.view;

import static com.calladex.motherbook.AppDriver.await;
import static com.calladex.motherbook.AppDriver.follow;
import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.ask.list.view.AskListActivity;
import com.calladex.motherbook.ui.doctor.info.view.DoctorInfoActivity;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.personal.Screens;
import com.calladex.motherbook.util.UserInfoUtils;
import com.dl.common.address.AddressPickerView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Signing a family doctor from the personal tab, and the signed doctor's card. */
@RunWith(RobolectricTestRunner.class)
public class DoctorBindActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts from a booted app.
        AppDriver.boot();
    }

    @Test
    public void signDoctorThenSeeCard() {
        MainActivity main = Screens.personalTab("13900005010");
        Screens.click(main, R.id.ll_doctor);
        // The time of the first tap, kept so the second tap on the same entry can be spaced from
        // it.
        long tapped = System.currentTimeMillis();
        DoctorBindActivity bind = follow(DoctorBindActivity.class);

        Screens.click(bind, R.id.ll_area);
        AddressPickerView picker = ShadowDialog.getLatestDialog().findViewById(R.id.apvAddress);
        // Sets the province, city and district directly on the picker instead of scrolling it,
        // then confirms.
        picker.setPreData("浙江省", "杭州市", "西湖区");
        picker.findViewById(R.id.common_address_sure).performClick();
        Screens.click(bind, R.id.ll_hospital);
        // The hospital and doctor lists load before their dialogs show, so each tap waits for the
        // dialog title first.
        await("hospitals", () -> texts(bind).contains("选择医院"));
        Screens.tap(bind, "确定");
        Screens.click(bind, R.id.ll_doctor);
        await("doctors", () -> texts(bind).contains("选择医生"));
        Screens.tap(bind, "确定");
        assertEquals("市妇幼保健院", ((TextView) bind.findViewById(R.id.tv_hospital)).getText().toString());
        Screens.click(bind, R.id.tv_submit);
        // The screen finishing is the sign of a successful submit.
        await("the signing", bind::isFinishing);

        String uid = UserInfoUtils.getUid(RuntimeEnvironment.getApplication());
        Map<String, Object> sign = StubServer.running().store.table("doctorSigns").first("userId", uid);
        // The stored doctorId may be a number or a string, so it is compared as text.
        assertEquals("1", String.valueOf(sign.get("doctorId")));

        // the entry takes one tap per half second (ClickManager), and a user is back on it later than that
        await("the next tap", () -> System.currentTimeMillis() - tapped > 500);
        Screens.click(main, R.id.ll_doctor);
        DoctorInfoActivity card = follow(DoctorInfoActivity.class);
        // The card shows the doctor's name line, the pending status and the hospital; the message
        // prints the whole screen on failure.
        assertTrue(texts(card), texts(card).contains("张医生\n") && texts(card).contains("申请中") && texts(card).contains("市妇幼保健院"));
        Screens.click(card, R.id.iv_ask);
        follow(AskListActivity.class);
    }

    @Test
    public void eachStepNeedsTheOneBefore() {
        Screens.personalTab("13900005011");
        DoctorBindActivity bind = AppDriver.start(DoctorBindActivity.class);
        // Choosing a doctor before a hospital is refused with a toast.
        Screens.click(bind, R.id.ll_doctor);
        assertEquals("请先选择医院", ShadowToast.getTextOfLatestToast());
        // Submitting with nothing picked names the first missing step, the area.
        Screens.click(bind, R.id.tv_submit);
        assertEquals("请先选择省市区", ShadowToast.getTextOfLatestToast());
        // Settling first lets any request the clicks started finish, so the empty lookup shows
        // that none was stored.
        AppDriver.settle();
        String uid = UserInfoUtils.getUid(RuntimeEnvironment.getApplication());
        assertNull(StubServer.running().store.table("doctorSigns").first("userId", uid));
    }
}
