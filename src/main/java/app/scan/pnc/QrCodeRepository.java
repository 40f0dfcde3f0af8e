package app.scan.pnc;

import app.appliance.model2.ScreenContent;
import app.setup.ManualInput;
import setup.QrCodeInfo;
import setup.QrCodeInfoDetails;
import setup.QrCodeResult;
import setup.QrCodeState;
import setup.QrSettings;
import app.setup.ScanScreen;
import app.setup.ScanTarget;
import command.BaseCommandHandler;

/**
 * Builds QR scan screens, results and parameters, and reads QR info from screen content; the
 * boolean flags pass straight through to implementations.
 */
public interface QrCodeRepository {
    QrCodeState createQrCodeState(boolean z, BaseCommandHandler handler);

    QrCodeResult createQrCodeResult(boolean z, BaseCommandHandler handler);

    ManualInput createQrCodeParams(String str, boolean z, boolean z2, boolean z3, boolean z4);

    /**
     * isV2 and isProxAddressEnabled choose the variant of the upload screen that gets built.
     */
    ScanScreen createQrCodeUpload(boolean isV2, ScanTarget target, boolean isProxAddressEnabled);

    ScanScreen createQrRequest(ScanTarget target);

    QrCodeInfo fetchQrCodeInfo(ScreenContent content);

    QrCodeInfoDetails fetchQrCodeInfoDetails(ScreenContent content);

    QrSettings getQrSettings();
}
