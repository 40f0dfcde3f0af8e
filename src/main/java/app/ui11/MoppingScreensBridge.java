package app.ui11;

import androidx.compose.runtime.Composer;
import app.api.TextKey;
import app.navigation12.SignInScreenKt;
import app.setup.AppliancePageModel;
import cleaning.RvcMoppingFlow;
import kotlin.jvm.functions.Function0;

/**
 * The compiled-form calls (explicit Composer, changed int and default mask) that
 * app.coroutine.timed.ScreenContentLambda makes under the name MoppingScreensKt: Kotlin compiled
 * with the Compose plugin cannot pass a Composer itself, Java can.
 */
public final class MoppingScreensBridge {
    private MoppingScreensBridge() {
    }

    /**
     * One page of an appliance setup (kind 2): the page's summary (app.navigation12.SummaryItem),
     * with the name, the name key, the button flags and the button action as given or, where the
     * default mask says so, their defaults.
     */
    public static void AppliancePage(AppliancePageModel page, String name, TextKey nameKey, boolean showButton,
            boolean buttonEnabled, Function0 onButtonClick, Composer composer, int changed, int defaults) {
        SignInScreenKt.SummaryItem(page, name, nameKey, showButton, buttonEnabled, onButtonClick, composer, changed, defaults);
    }

    /** One page of the mopping tutorial pager (kind 3): MoppingItem of MoppingScreens.kt. */
    public static void MoppingItem(RvcMoppingFlow item, Composer composer, int changed) {
        MoppingScreensKt.MoppingItem(item, composer, changed);
    }
}
