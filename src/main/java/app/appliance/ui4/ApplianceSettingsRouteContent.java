package app.appliance.ui4;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import app.appliance13.ApplianceModel;
import app.care.actions.CareViewModel;
import app.snackbar.SnackbarController;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * [ApplianceSettingsContent] in the compiled form of a composable lambda taking the appliance
 * (appliance, composer, changed), as the route content wraps it in a composable lambda for
 * RenderContent. Kotlin cannot make a class with a composable invoke a Function3; Java can call it.
 */
public final class ApplianceSettingsRouteContent implements Function3<ApplianceModel, Composer, Integer, Unit> {
    private final ApplianceSettingsContent content;

    public ApplianceSettingsRouteContent(NavHostController navController, CareViewModel viewModel,
                                         SnackbarController callbacks, int mode) {
        this.content = new ApplianceSettingsContent(navController, viewModel, callbacks, mode);
    }

    @Override
    public Unit invoke(ApplianceModel appliance, Composer composer, Integer changed) {
        content.invoke(appliance, composer, changed);
        return Unit.INSTANCE;
    }
}
