package app.ui10;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.care.actions.CareViewModel;
import app.expert.tips.ExpertTipsViewModel;
import app.internal.MelroZaModel;
import java.util.List;

/** The care status content in the compiled form app.callbacks.DispatchAction variant 8 calls. */
public final class CareStatusScreens {
    private CareStatusScreens() {
    }

    /** No file gives its content: it shows its title key and a back button. */
    public static void CareStatusContent(MelroZaModel status, CareViewModel careViewModel, ExpertTipsViewModel tipsViewModel,
            NavController navController, List items, Composer composer, int changed) {
        app.navigation9.PlainDestinations.showPlainDestination("CareStatusContent", navController, composer, changed);
    }
}
