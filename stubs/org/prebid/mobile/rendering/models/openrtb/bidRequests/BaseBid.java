// Stand-in for Prebid Mobile: the base of the oRTB request objects.
package org.prebid.mobile.rendering.models.openrtb.bidRequests;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseBid {
    // Writes the value under its key only when it is set, so unset fields stay out of the JSON.
    protected void a(JSONObject jsonObject, String key, Object value) throws JSONException {
        if (value != null) {
            jsonObject.put(key, value);
        }
    }
}
