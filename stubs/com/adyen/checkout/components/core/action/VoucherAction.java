// Stand-in, not app code: Adyen Checkout's VoucherAction (a voucher the shopper pays elsewhere: its
// reference and, when it lapses, its expiry time as "yyyy-MM-dd'T'HH:mm:ss"). Payments (Adyen) are
// not rebuilt here; the app only reads it.
package com.adyen.checkout.components.core.action;

public class VoucherAction extends Action {
    private String expiresAt;
    private String reference;

    public VoucherAction(String type, String paymentData, String paymentMethodType, String expiresAt, String reference) {
        super(type, paymentData, paymentMethodType);
        this.expiresAt = expiresAt;
        this.reference = reference;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
