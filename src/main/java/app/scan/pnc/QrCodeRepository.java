/*
 * Declares factories for the screens of the QR setup flow. Flags, scan targets, screen content and
 * command handlers go in, and error, manual-input, scan, info and help screens come out.
 */
package app.scan.pnc;

import app.appliance.model2.ScreenContent;
import app.setup.ManualInput;
import app.setup.QrInfoScreen;
import app.setup.QrHelpScreen;
import app.setup.ManualAuthErrorScreen;
import app.setup.AuthErrorScreen;
import app.setup.ConnectionErrorScreen;
import app.setup.ScanScreen;
import app.setup.ScanTarget;
import command.BaseCommandHandler;

public interface QrCodeRepository {
    AuthErrorScreen createQrCodeState(boolean z, BaseCommandHandler handler);

    ManualAuthErrorScreen createQrCodeResult(boolean z, BaseCommandHandler handler);

    ManualInput createQrCodeParams(String str, boolean z, boolean z2, boolean z3, boolean z4);

    ScanScreen createQrCodeUpload(boolean isV2, ScanTarget target, boolean isProxAddressEnabled);

    /**
     * Unlike createQrCodeUpload, this takes only the target, with no version or proximity flags.
     */
    ScanScreen createQrRequest(ScanTarget target);

    QrInfoScreen fetchQrCodeInfo(ScreenContent content);

    QrHelpScreen fetchQrCodeInfoDetails(ScreenContent content);

    ConnectionErrorScreen getQrSettings();
}
