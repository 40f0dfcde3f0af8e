package app.appliance.nav;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;
import app.connectivity2.LabelResolver;

/**
 * Screens that this package's compiled lambdas call under another name than the tree gives them
 * (the tree's way: app.coroutine.timed.TimedScreenBridges). Each nested class stands under the
 * holder's name and hands the call on to the screen's compiled form.
 */
public final class LocationScreenBridges {
    private LocationScreenBridges() {
    }

    /**
     * app.navigation12's AppScreens: the one screen there that takes the view model, the navigation
     * and the label resolver is the device-location screen, which {@link DeviceActionLambda} restarts.
     */
    public static final class AppScreens {
        public static void ActionScreen(ActionViewModel actionViewModel, NavController navController,
                                        LabelResolver labelResolver, Composer composer, int changed) {
            app.navigation12.AppScreens.DeviceLocationScreen(actionViewModel, navController, labelResolver, composer, changed, 0);
        }
    }
}
