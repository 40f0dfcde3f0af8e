// Stand-in, not app code: Adyen Checkout's QrCodeAction (a next step that shows a QR code: its
// type, payment data, payment method type, the QR code's data and an address). Payments (Adyen) are
// not rebuilt here; the app only turns these into JSON and back as data.
package com.adyen.checkout.components.core.action;

public class QrCodeAction extends Action {
    private final String qrCodeData;
    private final String url;

    public QrCodeAction(String type, String paymentData, String paymentMethodType, String qrCodeData, String url) {
        super(type, paymentData, paymentMethodType);
        this.qrCodeData = qrCodeData;
        this.url = url;
    }

    public String getQrCodeData() {
        return qrCodeData;
    }

    public String getUrl() {
        return url;
    }
}
