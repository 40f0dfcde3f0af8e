/*
 * Restarts one of two settings screens with the same four captured arguments, in the form Compose
 * uses to re-run a composable's scope. classId 0 calls SoundSettingsUi.ApplianceSoundsScreen, and
 * any other value calls HttpLogging.showDishwasherSettings. Both get the Composer passed in as the
 * first argument, plus the stored flags with the lowest bit set through updateChangedFlags, which
 * forces recomposition.
 */
package app.flow13;

import app.care.actions.CareViewModel;
import app.connectivity2.LabelResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.screens2.SoundSettingsUi;
import session.SessionProvider;
import app.ui10.HttpLogging;

public final class DelegatingAction implements Function2 {
    public final int classId;
    public final CareViewModel callback;
    public final int changed;
    public final LabelResolver householdLookup;
    public final SessionProvider sessionProvider;
    public final NavController store;

    public DelegatingAction(LabelResolver labelResolver, NavController navController, CareViewModel careViewModel, SessionProvider sessionProvider, int i, int i2) {
        // The last constructor argument picks the screen and the one before it is the changed
        // flags. Swapping them renders the wrong screen without any error.
        this.classId = i2;
        this.householdLookup = labelResolver;
        this.store = navController;
        this.callback = careViewModel;
        this.sessionProvider = sessionProvider;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                SoundSettingsUi.ApplianceSoundsScreen(this.householdLookup, this.store, this.callback, this.sessionProvider, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                HttpLogging.showDishwasherSettings(this.householdLookup, this.store, this.callback, this.sessionProvider, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
