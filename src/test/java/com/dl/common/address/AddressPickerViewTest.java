/*
 * Builds an AddressPickerView directly, presets a province, city and district, and taps its
 * confirm button to see what reaches the listener. A district that does not belong to the given
 * city must block the callback and show a toast. A matching district must pass on the names
 * together with their region codes.
 */
package com.dl.common.address;

import static org.junit.Assert.assertEquals;

import com.dl.common.R;
import com.dl.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressPickerViewTest {

    @Test
    public void confirmHandsOnTheNamesAndRegionCodes() {
        // ToastUtil is given the application before the picker is expected to show its refusal
        // toast.
        ToastUtil.init(RuntimeEnvironment.getApplication());
        AddressPickerView picker = new AddressPickerView(RuntimeEnvironment.getApplication(), null);
        picker.setPickerType(0);
        // Each confirm that gets through adds one line here, so the list's size counts the
        // callbacks.
        List<String> picked = new ArrayList<>();
        picker.setOnAddressPickerSure((province, city, area, provinceId, cityId, areaId) ->
                picked.add(province + "/" + city + "/" + area + " " + provinceId + "/" + cityId + "/" + areaId));

        // a district that is not in the city leaves the district open
        picker.setPreData("浙江省", "杭州市", "朝阳区");
        picker.findViewById(R.id.common_address_sure).performClick();
        // Zero callbacks after the wrong district shows that the refusal stopped the listener, not
        // just that a toast appeared.
        assertEquals(0, picked.size());
        assertEquals("请选择完整的地区", ShadowToast.getTextOfLatestToast());

        picker.setPreData("浙江省", "杭州市", "西湖区");
        picker.findViewById(R.id.common_address_sure).performClick();
        // The refused click added nothing, so entry 0 comes from this second confirm. The codes
        // come in the same order as the names: province, city, district.
        assertEquals("浙江省/杭州市/西湖区 330000/330100/330106", picked.get(0));
    }
}
