// Stand-in, not app code: Adyen Checkout's Issuer (an issuer a payment method offers, such as a bank: its id and name). Payments (Adyen) are not rebuilt
// here; the app only turns these into JSON and back (with SERIALIZER) as data.
package com.adyen.checkout.components.core;

import com.adyen.checkout.core.internal.data.model.ModelObject;
import org.json.JSONObject;

public class Issuer extends ModelObject {
    private final String id;
    private final String name;

    public Issuer(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** Writes the fields under their JSON names, leaving out the ones that are null; reads them back. */
    public static final ModelObject.Serializer<Issuer> SERIALIZER = new ModelObject.Serializer<Issuer>() {
        @Override
        public JSONObject serialize(Issuer modelObject) {
            JSONObject json = new JSONObject();
            try {
                json.putOpt("id", modelObject.id);
                json.putOpt("name", modelObject.name);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
            return json;
        }

        @Override
        public Issuer deserialize(JSONObject jsonObject) {
            return new Issuer(jsonObject.has("id") ? jsonObject.optString("id") : null, jsonObject.has("name") ? jsonObject.optString("name") : null);
        }
    };
}
