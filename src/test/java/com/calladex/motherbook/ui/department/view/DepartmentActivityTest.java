/*
 * Starts DepartmentActivity with type 3. The cities load first, and the districts of the selected
 * city become ViewPager pages, each loading its own institutions.
 */
package com.calladex.motherbook.ui.department.view;

import static com.calladex.motherbook.AppDriver.await;
import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.personal.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Service institutions of one kind, by city and district. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentActivityTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.boot();
    }

    @Test
    public void institutionsOfADistrict() {
        // as the home screen's "助产机构" entry opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepartmentActivity.class).putExtra("type", 3);
        DepartmentActivity departments = AppDriver.start(DepartmentActivity.class, intent);
        // The district tabs arrive asynchronously, so they are polled before the order of the
        // texts is checked.
        await("the districts", () -> texts(departments).contains("上城区\n西湖区"));
        // startsWith pins the order: title, the two cities, then the first city's two districts.
        assertTrue(texts(departments), texts(departments).startsWith("助产机构\n杭州市\n宁波市\n上城区\n西湖区\n"));
        ViewPager pager = departments.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        // Page 1 is 西湖区, and its list must not contain another district's institution.
        await("西湖区's institution", () -> texts(departments).contains("市妇幼保健院产科"));
        assertFalse(texts(departments).contains("西湖区计生服务站"));

        // Row 1 of the city list is 宁波市; its single district replaces the pager's pages.
        Screens.row(departments, R.id.area_list, 1).performClick();
        await("宁波市's districts", () -> texts(departments).contains("海曙区") && !texts(departments).contains("西湖区"));
        assertEquals(1, pager.getAdapter().getCount());
    }
}
