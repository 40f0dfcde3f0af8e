/*
 * Four named command-handler constants, each built with the first argument 3 and its own code text
 * as the second.
 */
package app.scan.pnc;

import command.BaseCommandHandler;

public final class QrErrorCode extends BaseCommandHandler {
    public static final QrErrorCode QR001 = new QrErrorCode(3, "QR001");
    public static final QrErrorCode QR004 = new QrErrorCode(3, "QR004");
    public static final QrErrorCode QR003 = new QrErrorCode(3, "QR003");
    public static final QrErrorCode QR002 = new QrErrorCode(3, "QR002");

    /**
     * Passes both arguments unchanged to BaseCommandHandler.
     */
    public QrErrorCode(int i, Object o) {
        super(i, o);
    }
}
