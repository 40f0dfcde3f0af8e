/*
 * Opens one of two fixed my-pages addresses through the stored UrlOpener and returns Unit. Kinds 0
 * and 2 open the first address, and kind 1 and any other kind open the second, so kind 4 opens the
 * second address despite being even.
 */
package app.actions;

import app.device.UrlOpener;

public final class OpenMyPagesAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final UrlOpener onOpenUrl;

    public OpenMyPagesAction(UrlOpener urlOpener, int i) {
        this.kind = i;
        this.onOpenUrl = urlOpener;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                onOpenUrl.open("https://www.brand-one.example/mypages");
                break;
            case 1:
                onOpenUrl.open("https://www.brand-two.example/mypages");
                break;
            case 2:
                onOpenUrl.open("https://www.brand-one.example/mypages");
                break;
            default:
                onOpenUrl.open("https://www.brand-two.example/mypages");
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
