package com.lxj.logisticsuser;

import static org.junit.Assert.assertTrue;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.bean.AddressBean;
import com.lxj.logisticsuser.bean.CityItemBean;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J3: the regions and cities the pickers use are loaded when the app starts. */
public class MainActivityTest extends AppTest {

    @Test
    public void startLoadsProvincesAndCities() {
        Contants.addressList.clear();
        AccountHelper.setAllCityList(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !Contants.addressList.isEmpty() && AccountHelper.getAllCityList() != null);

        boolean zhejiang = false;
        for (AddressBean province : Contants.addressList) {
            zhejiang |= province.getId() == 330000 && province.getName().startsWith("浙江");
        }
        assertTrue(zhejiang);
        boolean hangzhou = false;
        for (CityItemBean city : AccountHelper.getAllCityList()) {
            hangzhou |= city.getId().equals("330100");
        }
        assertTrue(hangzhou);
    }
}
