// Stand-in, not app code: Adyen Checkout's AppData (an app that can complete a payment: its id and name). Payments (Adyen) are not rebuilt
// here; the app only turns these into JSON and back (with SERIALIZER) as data.
package com.adyen.checkout.components.core;

import com.adyen.checkout.core.internal.data.model.ModelObject;
import org.json.JSONObject;

public class AppData extends ModelObject {
    private final String id;
    private final String name;

    public AppData(String id, String name) {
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
    public static final ModelObject.Serializer<AppData> SERIALIZER = new ModelObject.Serializer<AppData>() {
        @Override
        public JSONObject serialize(AppData modelObject) {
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
        public AppData deserialize(JSONObject jsonObject) {
            return new AppData(jsonObject.has("id") ? jsonObject.optString("id") : null, jsonObject.has("name") ? jsonObject.optString("name") : null);
        }
    };
}
