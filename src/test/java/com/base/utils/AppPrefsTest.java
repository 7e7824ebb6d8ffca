/*
 * Sets the app config from a JSON string and checks what AppPrefs' readers return, once with every
 * value "0", "0,0", empty or absent and once with values from the server.
 */
package com.base.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.base.user.AppUserInfo;
import com.google.gson.Gson;
import com.tellevio.config.OfferwallConfig;
import com.tellevio.india.api.model.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The config readers fall back to the built-in values when the server sends nothing or "0". */
@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {
    private static void config(String json) {
        // Gson maps the JSON onto AppConfig, and that object replaces the config AppUserInfo
        // holds, which the readers below read.
        AppUserInfo.INSTANCE.setConfigInfo(new Gson().fromJson(json, AppConfig.class));
    }

    @Test
    public void emptyOrZeroSettingsUseTheBuiltInValues() {
        // Tapjoy, NativeX, SuperSonic and the operator lists are not in this JSON at all, so those
        // readers are tested on absent keys.
        config("{\"fyber_id_and_token\":\"0,0\",\"task_list\":\"0\",\"latest_official_info\":\"0\",\"api_task_list\":\"\"}");
        assertArrayEquals(OfferwallConfig.fyberCredentials.split(","), AppPrefs.getFyberIdAndToken());
        assertEquals(2, AppPrefs.getTapjoyIdAndPlacement().length);
        assertEquals(2, AppPrefs.getNativexIdAndPlacement().length);
        assertEquals(OfferwallConfig.supersonicAppKey, AppPrefs.getSupersonicId());
        assertEquals("SuperSonicOfferwall,FyberOfferwall,NativeXOfferwall", AppPrefs.getOfferwallList());
        assertEquals("", AppPrefs.getLatestOfficialInfo());
        assertEquals("", AppPrefs.getApiTaskList());
        assertTrue(AppPrefs.getOfferwallMap().get("FyberOfferwall"));

        // The built-in lists give 5 operators, 5 circles and 3 DTH operators, and the first amount
        // entry has a minimum of 10.
        assertEquals(5, AppPrefs.getAirtelConfig().getAirtel().size());
        assertEquals(5, AppPrefs.getCirclesConfig().getCircles().size());
        assertEquals(10, AppPrefs.getAmountConfig().getAmount().get(0).getMin());
        assertEquals(3, AppPrefs.getDthConfig().getDth().size());
        assertEquals("Tata Sky", AppPrefs.getDthAmountConfig().getDthAmount().get(0).getName());
    }

    @Test
    public void serverSettingsWinOverTheBuiltInValues() {
        // The airtel value is JSON inside a JSON string, so its quotes are escaped twice: once for
        // the outer JSON and again for the Java literal.
        config("{\"fyber_id_and_token\":\"app,token\",\"vpn_block_task_list\":\"TapjoyOfferwall\","
                + "\"airtel\":\"{\\\"airtel\\\":[{\\\"name\\\":\\\"Jio\\\",\\\"param\\\":\\\"JO\\\"}]}\"}");
        assertArrayEquals(new String[]{"app", "token"}, AppPrefs.getFyberIdAndToken());
        // With vpn_block_task_list set, the map holds the names it lists: Tapjoy is present and
        // Fyber is absent.
        assertNull(AppPrefs.getOfferwallMap().get("FyberOfferwall"));
        assertTrue(AppPrefs.getOfferwallMap().get("TapjoyOfferwall"));
        assertEquals("JO", AppPrefs.getAirtelConfig().getAirtel().get(0).getParam());
    }
}
