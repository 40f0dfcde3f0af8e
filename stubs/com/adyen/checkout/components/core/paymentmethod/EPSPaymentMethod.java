// Stand-in, not app code: Adyen Checkout's EPSPaymentMethod (the details of an EPS payment: its type, checkout attempt and issuer). Payments (Adyen) are not rebuilt
// here; the app only turns these into JSON and back (with SERIALIZER) as data.
package com.adyen.checkout.components.core.paymentmethod;

import com.adyen.checkout.core.internal.data.model.ModelObject;
import org.json.JSONObject;

public class EPSPaymentMethod extends ModelObject {
    private final String type;
    private final String checkoutAttemptId;
    private final String issuer;

    public EPSPaymentMethod(String type, String checkoutAttemptId, String issuer) {
        this.type = type;
        this.checkoutAttemptId = checkoutAttemptId;
        this.issuer = issuer;
    }

    public String getType() {
        return type;
    }

    public String getCheckoutAttemptId() {
        return checkoutAttemptId;
    }

    public String getIssuer() {
        return issuer;
    }

    /** Writes the fields under their JSON names, leaving out the ones that are null; reads them back. */
    public static final ModelObject.Serializer<EPSPaymentMethod> SERIALIZER = new ModelObject.Serializer<EPSPaymentMethod>() {
        @Override
        public JSONObject serialize(EPSPaymentMethod modelObject) {
            JSONObject json = new JSONObject();
            try {
                json.putOpt("type", modelObject.type);
                json.putOpt("checkoutAttemptId", modelObject.checkoutAttemptId);
                json.putOpt("issuer", modelObject.issuer);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
            return json;
        }

        @Override
        public EPSPaymentMethod deserialize(JSONObject jsonObject) {
            return new EPSPaymentMethod(jsonObject.has("type") ? jsonObject.optString("type") : null, jsonObject.has("checkoutAttemptId") ? jsonObject.optString("checkoutAttemptId") : null, jsonObject.has("issuer") ? jsonObject.optString("issuer") : null);
        }
    };
}
