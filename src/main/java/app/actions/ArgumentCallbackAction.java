/*
 * Passes the stored argument string to the stored UrlOpener's open method and returns Unit; both
 * branches of the switch on kind make the same call, so every kind behaves alike.
 */
package app.actions;

import app.device.UrlOpener;

public final class ArgumentCallbackAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final UrlOpener callback;
    public final String argument;

    public ArgumentCallbackAction(UrlOpener urlOpener, String argument, int i) {
        this.kind = i;
        this.callback = urlOpener;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                callback.open(argument);
                return kotlin.Unit.INSTANCE;
            default:
                callback.open(argument);
                return kotlin.Unit.INSTANCE;
        }
    }
}
