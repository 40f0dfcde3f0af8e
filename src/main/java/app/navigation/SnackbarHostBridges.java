package app.navigation;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The snackbar host in the compiled form in which SwitchComposeLambda calls it: under the name
 * AppSnackbarHost on PelroVoScreens. The tree's PelroVoScreens (app.ui11) holds that host as
 * SnackbarHost, with the same parameters (modifier defaulted, host state, then the Composer, the
 * changed flags and the defaults mask), which is how app.map2.ContentLambda calls it. Java cannot
 * import a function under another name, so the nested class stands under the holder's name and
 * hands the call on unchanged.
 */
public final class SnackbarHostBridges {
    private SnackbarHostBridges() {
    }

    /** app.ui11.PelroVoScreens. */
    public static final class PelroVoScreens {
        private PelroVoScreens() {
        }

        public static void AppSnackbarHost(Modifier modifier, SnackbarHostState hostState, Composer composer,
                                           int changed, int defaults) {
            app.ui11.PelroVoScreens.SnackbarHost(modifier, hostState, composer, changed, defaults);
        }
    }
}
