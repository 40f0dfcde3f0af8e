// Stand-in, not app code: Adyen Checkout's Configuration (the configuration a payment method comes with: its merchant and gateway ids). Payments (Adyen) are not rebuilt
// here; the app only turns these into JSON and back (with SERIALIZER) as data.
package com.adyen.checkout.components.core;

import com.adyen.checkout.core.internal.data.model.ModelObject;
import org.json.JSONObject;

public class Configuration extends ModelObject {
    private final String merchantId;
    private final String gatewayMerchantId;

    public Configuration(String merchantId, String gatewayMerchantId) {
        this.merchantId = merchantId;
        this.gatewayMerchantId = gatewayMerchantId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getGatewayMerchantId() {
        return gatewayMerchantId;
    }

    /** Writes the fields under their JSON names, leaving out the ones that are null; reads them back. */
    public static final ModelObject.Serializer<Configuration> SERIALIZER = new ModelObject.Serializer<Configuration>() {
        @Override
        public JSONObject serialize(Configuration modelObject) {
            JSONObject json = new JSONObject();
            try {
                json.putOpt("merchantId", modelObject.merchantId);
                json.putOpt("gatewayMerchantId", modelObject.gatewayMerchantId);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
            return json;
        }

        @Override
        public Configuration deserialize(JSONObject jsonObject) {
            return new Configuration(jsonObject.has("merchantId") ? jsonObject.optString("merchantId") : null, jsonObject.has("gatewayMerchantId") ? jsonObject.optString("gatewayMerchantId") : null);
        }
    };
}
