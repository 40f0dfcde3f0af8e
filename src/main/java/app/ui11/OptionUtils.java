package app.ui11;

import androidx.compose.runtime.Composer;
import app.actions2.ActionViewModel;
import app.navigation9.PlainDestinations;
import app.setup.AppConfig;
import account.model.Terms;
import java.util.Collections;

/**
 * The setup step of an app configuration (app.dispatch4.ContentDispatcher kind 13). No file gives
 * its content or builds its state (app.setup.AppConfig): it shows its title key
 * (app.navigation9.PlainDestinations, no navigation of its own).
 */
public final class OptionUtils {
    private OptionUtils() {
    }

    public static void AppConfigScreen(AppConfig state, ActionViewModel viewModel, Composer composer, int changed) {
        PlainDestinations.showPlainDestination("AppConfigScreen", null, composer, changed);
    }

    /**
     * The terms that an account takes on with the country coded {@code countryCode}
     * (app.export.ExportWorkflow): no file gives them per country, so they ask for no approval,
     * grant consent and carry no tags or entitlements.
     */
    public static Terms termsFor(String countryCode) {
        return new Terms(false, true, Collections.emptyList(), Collections.emptyList());
    }
}
