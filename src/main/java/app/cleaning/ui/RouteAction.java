/*
 * Defers rendering of RobotScreens2.RobotExpandedScreen until Compose invokes this with a Composer
 * and an Integer. The constructor captures every screen argument, including two click callbacks
 * and a RemoteSettingsViewModel, and invoke forwards them with updated changed flags. Both
 * variants make the same call, so the variant value does not change what is rendered.
 */
package app.cleaning.ui;

import app.actions2.ActionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;
import welvemex.WelveMexTypeDependent;
import app.remote.RemoteSettingsViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.screens2.RobotScreens2;

public final class RouteAction implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final ActionViewModel viewModel;
    public final NavController navController;
    public final String applianceId;
    /**
     * Stored as the raw WelveMexTypeDependent and forwarded unchanged.
     */
    public final WelveMexTypeDependent otaState;
    /**
     * Neither callback runs here; both are forwarded with primaryAction ahead of secondaryAction
     * in the screen's argument list.
     */
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    /**
     * Holds a RemoteSettingsViewModel and is forwarded as the last argument before the composer.
     */
    public final RemoteSettingsViewModel favoriteViewModel;
    public final int changedFlags;

    /**
     * i is the caller's changed flags and i2 the variant. Any i2 value works, since every branch
     * renders the same screen.
     */
    public RouteAction(ActionViewModel actionViewModel, NavController navController, String str, WelveMexTypeDependent applianceOtaState, Function0 clickAction, Function0 clickAction2, RemoteSettingsViewModel favoriteEditViewModel, int i, int i2) {
        this.variant = i2;
        this.viewModel = actionViewModel;
        this.navController = navController;
        this.applianceId = str;
        this.otaState = applianceOtaState;
        this.primaryAction = clickAction;
        this.secondaryAction = clickAction2;
        this.favoriteViewModel = favoriteEditViewModel;
        this.changedFlags = i;
    }

    /**
     * The Integer argument is unboxed and discarded, so a null there throws NullPointerException
     * before rendering. A stored flag value of 4 reaches updateChangedFlags as 5.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing 1 into changedFlags sets the lowest bit before the flags are passed on
                // through RecomposeScopeImplKt.updateChangedFlags.
                RobotScreens2.RobotExpandedScreen(this.viewModel, this.navController, this.applianceId, this.otaState, this.primaryAction, this.secondaryAction, this.favoriteViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Any variant other than 0 makes exactly the call of case 0.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                RobotScreens2.RobotExpandedScreen(this.viewModel, this.navController, this.applianceId, this.otaState, this.primaryAction, this.secondaryAction, this.favoriteViewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
