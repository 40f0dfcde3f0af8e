// Stand-in, not app code: Adyen Checkout's NativeRedirectRequest (the request that completes a native redirect: its redirect data and return query string). Payments (Adyen) are not rebuilt
// here; the app only turns these into JSON and back (with SERIALIZER) as data.
package com.adyen.checkout.redirect.internal.data.model;

import com.adyen.checkout.core.internal.data.model.ModelObject;
import org.json.JSONObject;

public class NativeRedirectRequest extends ModelObject {
    private final String redirectData;
    private final String returnQueryString;

    public NativeRedirectRequest(String redirectData, String returnQueryString) {
        this.redirectData = redirectData;
        this.returnQueryString = returnQueryString;
    }

    public String getRedirectData() {
        return redirectData;
    }

    public String getReturnQueryString() {
        return returnQueryString;
    }

    /** Writes the fields under their JSON names, leaving out the ones that are null; reads them back. */
    public static final ModelObject.Serializer<NativeRedirectRequest> SERIALIZER = new ModelObject.Serializer<NativeRedirectRequest>() {
        @Override
        public JSONObject serialize(NativeRedirectRequest modelObject) {
            JSONObject json = new JSONObject();
            try {
                json.putOpt("redirectData", modelObject.redirectData);
                json.putOpt("returnQueryString", modelObject.returnQueryString);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
            return json;
        }

        @Override
        public NativeRedirectRequest deserialize(JSONObject jsonObject) {
            return new NativeRedirectRequest(jsonObject.has("redirectData") ? jsonObject.optString("redirectData") : null, jsonObject.has("returnQueryString") ? jsonObject.optString("returnQueryString") : null);
        }
    };
}
