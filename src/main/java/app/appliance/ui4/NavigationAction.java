/*
 * Click handler that performs one fixed navigation step on a NavController, chosen by the index
 * given at construction. Indices 0, 5, 6 and 7 navigate to named routes, 2 navigates up, and 1, 3,
 * 4 and every other index pop the back stack. Each navigate call passes null for both options and
 * extras.
 */
package app.appliance.ui4;

import kotlin.Unit;

public final class NavigationAction implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final androidx.navigation.NavController target;

    public NavigationAction(androidx.navigation.NavController navController, int n) {
        this.index = n;
        this.target = navController;
    }

    /**
     * The same navigation step built for an appliance's settings screen (the water softener's
     * primary and secondary actions): the step does not depend on the appliance.
     */
    public NavigationAction(androidx.navigation.NavController navController, app.appliance13.ApplianceModel appliance, int n) {
        this(navController, n);
    }

    @Override
    public final Object invoke() {
        // Indices outside 0 to 7, negative ones included, fall through to the pop after the
        // switch, so an unknown index behaves like 1, 3 or 4.
        switch (this.index) {
            case 0:
                this.target.navigate("toDorreVoSyncScreen", null, null);
                return Unit.INSTANCE;
            case 1:
                this.target.popBackStack();
                return Unit.INSTANCE;
            case 2:
                this.target.navigateUp();
                return Unit.INSTANCE;
            case 3:
                this.target.popBackStack();
                return Unit.INSTANCE;
            case 4:
                this.target.popBackStack();
                return Unit.INSTANCE;
            case 5:
                this.target.navigate("home", null, null);
                return Unit.INSTANCE;
            case 6:
                this.target.navigate("no_user_manual", null, null);
                return Unit.INSTANCE;
            case 7:
                this.target.navigate("PelrovoDosageInfo", null, null);
                return Unit.INSTANCE;
        }

        this.target.popBackStack();
        return Unit.INSTANCE;
    }
}
