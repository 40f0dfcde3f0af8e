/*
 * Runs one fixed navigation step on a shared NavController, chosen by caseIndex when the action is
 * built. Most cases just pop the back stack; the rest navigate to a named route with null
 * NavOptions and null extras. The return value is not uniform: cases 5 and 26 return Boolean.TRUE,
 * case 22 returns the boolean popBackStack result, and every other case returns Unit. A caller
 * that needs a Boolean must therefore be built with one of those three indices.
 */
package app.feed.ui;

import app.care.cycle.SchedulerScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;

public final class NavigationAction implements Function0 {
    public final int caseIndex;
    public final NavController navigator;

    public NavigationAction(NavController navigator, int caseIndex) {
        this.caseIndex = caseIndex;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            // Cases 0 to 3, 6, 9 to 13, 16 to 23, 27, 28 and the default all pop the back stack.
            // Several indices share one behaviour, so changing one case does not change the
            // others.
            case 0:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 1:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 2:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 3:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 4:
                // Cases 4 and 5 navigate to the same route; they differ only in what invoke
                // returns.
                this.navigator.navigate("howToResetMujuMultiLayerFilterViewRoute", (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                return Unit.INSTANCE;
            case 5:
                this.navigator.navigate("howToResetMujuMultiLayerFilterViewRoute", (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                // Returns TRUE regardless of the navigation outcome.
                return Boolean.TRUE;
            case 6:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 7:
                this.navigator.navigate("home", (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                return Unit.INSTANCE;
            case 8:
                this.navigator.navigate("no_user_manual", (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                return Unit.INSTANCE;
            case 9:
                this.navigator.popBackStack();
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
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 14:
                this.navigator.navigate("careSchedulerPresetsListView", (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                return Unit.INSTANCE;
            case 15:
                // The route is read from SchedulerScreens each time this case runs, not stored in
                // the action.
                String route = SchedulerScreens.INSTANCE.getSettingsRoute();
                this.navigator.navigate(route, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                return Unit.INSTANCE;
            case 16:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 17:
                this.navigator.popBackStack();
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
                // Returns false when there was nothing to pop and true otherwise, boxed as a
                // Boolean.
                return this.navigator.popBackStack();
            case 23:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 24:
                this.navigator.navigate("inviteMember", (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                return Unit.INSTANCE;
            case 25:
                // Same route as case 24.
                this.navigator.navigate("inviteMember", (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                return Unit.INSTANCE;
            case 26:
                this.navigator.popBackStack();
                // Unlike case 22, this ignores the popBackStack result and always returns TRUE.
                return Boolean.TRUE;
            case 27:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 28:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            // Any index from 29 upward, or a negative one, pops the back stack.
            default:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
