/*
 * Wraps one navigation step, acting on a stored NavController, as a function that takes no
 * arguments. The constructor records the controller and a classId. invoke switches on that id and
 * does one of four things: pops the back stack, opens careHome through NavigationHelpers,
 * navigates straight to a fixed route, or delegates to ZoneComposables or FeedRouter. Every branch
 * returns Unit.INSTANCE, and ids without their own case also pop the back stack.
 */
package app.navigation;

import androidx.navigation.Navigator;
import androidx.navigation.NavOptions;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

import kotlin.Unit;

import app.ui11.FeedRouter;
import app.ui11.NavigationHelpers;
import app.ui11.ZoneComposables;

public final class NavigationAction implements Function0 {
    public final int classId;
    /**
     * The controller every branch acts on, fixed for the life of this object.
     */
    public final NavController navigator;

    public NavigationAction(NavController navigator, int classId) {
        this.classId = classId;
        this.navigator = navigator;
    }

    @Override // functions.ClickAction
    public final Object invoke() {
        // Ids 0, 3, 7 and 9 all open careHome with identical arguments; ids 2, 5, 13 and 17 go to
        // fixed routes, and 24 opens the feed. Every other id, listed or not, pops the back stack.
        // Editing one of the duplicated branches leaves its twins unchanged.
        switch (this.classId) {
            case 0:
                NavigationHelpers.navigateTo(this.navigator, "careHome", false, 0);
                return Unit.INSTANCE;
            case 1:
                // The boolean from popBackStack, false when nothing could be popped, is discarded,
                // so on an empty back stack this branch does nothing visible.
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 2:
                // Null NavOptions and Navigator.Extras mean the route is pushed with the
                // controller's default options.
                this.navigator.navigate("careSchedulerPresetsListView", (NavOptions) null, (Navigator.Extras) null);
                return Unit.INSTANCE;
            case 3:
                NavigationHelpers.navigateTo(this.navigator, "careHome", false, 0);
                return Unit.INSTANCE;
            case 4:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 5:
                this.navigator.navigate("appliance_menu", (NavOptions) null, (Navigator.Extras) null);
                return Unit.INSTANCE;
            case 6:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 7:
                NavigationHelpers.navigateTo(this.navigator, "careHome", false, 0);
                return Unit.INSTANCE;
            case 8:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 9:
                NavigationHelpers.navigateTo(this.navigator, "careHome", false, 0);
                return Unit.INSTANCE;
            case 10:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 11:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 12:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 13:
                ZoneComposables.NavigateToRoute(this.navigator, "edit_phone_number_select_country", null, 6);
                return Unit.INSTANCE;
            case 14:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 15:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 16:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 17:
                ZoneComposables.NavigateToRoute(this.navigator, "linkUnlinkGoogleView", null, 6);
                return Unit.INSTANCE;
            case 18:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 19:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 20:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 21:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 22:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 23:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 24:
                FeedRouter.navigateTo(this.navigator, "feed", false, null, 6);
                return Unit.INSTANCE;
            case 25:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 26:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 27:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 28:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            // Any classId below 0 or above 28 pops the back stack, the same as the listed pop
            // cases.
            default:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
