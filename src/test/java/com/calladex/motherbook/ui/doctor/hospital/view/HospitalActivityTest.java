/*
 * Opens the hospital screen for a city set in setUp and waits until the first district's hospitals
 * show. One test switches district and sends the route to a hospital into a map app. Another dials
 * a hospital's number through a confirm dialog. The last checks the toast shown when no map app is
 * installed.
 */
package com.calladex.motherbook.ui.doctor.hospital.view;

import static com.calladex.motherbook.AppDriver.await;
import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.personal.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The hospitals of the chosen city's districts, and the way to one in a map app. */
@RunWith(RobolectricTestRunner.class)
public class HospitalActivityTest {

    /**
     * Started fresh in setUp for each test.
     */
    private HospitalActivity hospitals;

    @Before
    public void setUp() throws Exception {
        AppDriver.boot();
        // the city the home screen's city list sets before it opens this screen
        MyApp.getInstance().setSelectCity("杭州市");
        // The city has to be set before the screen starts, since setUp starts it on the next line.
        MyApp.getInstance().setSelectCityId("330100");
        hospitals = AppDriver.start(HospitalActivity.class);
        // Waits on a hospital of the first district, so every test begins with that list shown.
        await("the first district's hospitals", () -> texts(hospitals).contains("市第一人民医院"));
    }

    @Test
    public void districtHospitalsAndTheWayThere() {
        // The district rows appear in list order, with 西湖区 second.
        assertTrue(texts(hospitals).contains("上城区\n西湖区\n"));
        // Row 1 is 西湖区, and its hospital replaces the first district's list.
        Screens.row(hospitals, R.id.area_list, 1).performClick();
        await("西湖区's hospital", () -> texts(hospitals).contains("市妇幼保健院"));

        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Installing a package under this name makes the gps button start that map app's route
        // link instead of toasting.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        Screens.row(hospitals, R.id.place_list, 0).findViewById(R.id.iv_gps).performClick();
        Intent map = shadowOf(hospitals).getNextStartedActivity();
        // The link carries the hospital's name and its latitude and longitude as the destination.
        assertTrue(map.getDataString(), map.getDataString().startsWith("baidumap://map/direction?destination=name市妇幼保健院|latlng:30.28,120.13"));
    }

    /** A phone with a SIM whose handset identifier cannot be read still dials. */
    @Test
    public void callingAHospitalOpensTheDialer() {
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // setDeviceId(null) makes the handset identifier unreadable while the SIM reports ready.
        shadowOf(phone).setDeviceId(null);
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
        Screens.row(hospitals, R.id.place_list, 0).findViewById(R.id.tv_mobile).performClick();
        // The number is dialled only after the dialog's confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_sure).performClick();
        Intent dial = shadowOf(hospitals).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel URI opens the dialer with the number filled in, without placing
        // the call.
        assertEquals("tel:057100000002", dial.getDataString());
    }

    @Test
    public void noMapAppIsToldSo() {
        Screens.row(hospitals, R.id.place_list, 0).findViewById(R.id.iv_gps).performClick();
        // With no map package installed, the gps button only toasts.
        assertEquals("本机未安装百度或高德地图", ShadowToast.getTextOfLatestToast());
    }
}
