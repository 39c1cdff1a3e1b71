/*
 * Checks that Geo.toJson leaves unset fields out and writes each set field under its short
 * lower-case key.
 */
package org.prebid.mobile.rendering.models.openrtb.bidRequests.geo;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeoTest {

    @Test
    public void toJsonWritesOnlySetFieldsUnderTheirKeys() throws Exception {
        // A fresh Geo gives an empty object, so no field carries a default into the JSON.
        assertEquals("{}", new Geo().toJson().toString());
        Geo geo = new Geo();
        geo.latitude = 52.5f;
        geo.longitude = 13.25f;
        geo.lastFix = 30;
        geo.regionFips104 = "GM16";
        geo.utcOffset = 60;
        geo.city = "Berlin";
        JSONObject json = geo.toJson();
        // Six fields set give exactly six keys.
        assertEquals(6, json.length());
        // 52.5f and 13.25f are exact in binary floating point, so widening to double loses nothing
        // and a delta of 0 holds.
        assertEquals(52.5, json.getDouble("lat"), 0);
        assertEquals(13.25, json.getDouble("lon"), 0);
        assertEquals(30, json.getInt("lastfix"));
        assertEquals("GM16", json.getString("regionfips104"));
        assertEquals(60, json.getInt("utcoffset"));
        assertEquals("Berlin", json.getString("city"));
    }
}
