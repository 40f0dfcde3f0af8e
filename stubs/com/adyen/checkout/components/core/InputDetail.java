// Stand-in, not app code: Adyen Checkout's InputDetail (an input a payment method asks for: its key, type and whether it is optional). Payments (Adyen) are not rebuilt
// here; the app only turns these into JSON and back (with SERIALIZER) as data.
package com.adyen.checkout.components.core;

import com.adyen.checkout.core.internal.data.model.ModelObject;
import org.json.JSONObject;

public class InputDetail extends ModelObject {
    private final String key;
    private final String type;
    private final String optional;

    public InputDetail(String key, String type, String optional) {
        this.key = key;
        this.type = type;
        this.optional = optional;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public String getOptional() {
        return optional;
    }

    /** Writes the fields under their JSON names, leaving out the ones that are null; reads them back. */
    public static final ModelObject.Serializer<InputDetail> SERIALIZER = new ModelObject.Serializer<InputDetail>() {
        @Override
        public JSONObject serialize(InputDetail modelObject) {
            JSONObject json = new JSONObject();
            try {
                json.putOpt("key", modelObject.key);
                json.putOpt("type", modelObject.type);
                json.putOpt("optional", modelObject.optional);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
            return json;
        }

        @Override
        public InputDetail deserialize(JSONObject jsonObject) {
            return new InputDetail(jsonObject.has("key") ? jsonObject.optString("key") : null, jsonObject.has("type") ? jsonObject.optString("type") : null, jsonObject.has("optional") ? jsonObject.optString("optional") : null);
        }
    };
}
