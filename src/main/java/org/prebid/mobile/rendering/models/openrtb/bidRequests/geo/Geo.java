/*
 * Holds optional location fields for a bid request and turns them into a new JSON object whose
 * keys are short lower-case names such as lat, lon, lastfix and utcoffset.
 */
package org.prebid.mobile.rendering.models.openrtb.bidRequests.geo;

import org.json.JSONException;
import org.json.JSONObject;
import org.prebid.mobile.rendering.models.openrtb.bidRequests.BaseBid;

public class Geo extends BaseBid {

    /**
     * Every field starts as null, so any value not set by a caller reaches a as null.
     */
    public Float latitude = null;
    public Float longitude = null;
    public Integer type = null;
    public Integer accuracy = null;
    public Integer lastFix = null;
    public String country = null;
    public String region = null;
    public String regionFips104 = null;
    public String metro = null;
    public String city = null;
    public String zip = null;
    public Integer utcOffset = null;

    /**
     * Each field is passed with its key to the inherited helper a, and a fresh object is built and
     * returned on every call.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject geoObject = new JSONObject();

        a(geoObject, "lat", latitude);
        a(geoObject, "lon", longitude);
        a(geoObject, "type", type);
        a(geoObject, "accuracy", accuracy);
        a(geoObject, "lastfix", lastFix);
        a(geoObject, "country", country);
        a(geoObject, "region", region);
        a(geoObject, "regionfips104", regionFips104);
        a(geoObject, "metro", metro);
        a(geoObject, "city", city);
        a(geoObject, "zip", zip);
        a(geoObject, "utcoffset", utcOffset);

        return geoObject;
    }
}
