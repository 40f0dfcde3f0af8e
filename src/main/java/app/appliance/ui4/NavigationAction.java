package app.appliance.ui4;

import pA.C_2;

public final class NavigationAction implements DA.a_2 {
    public final int index;
    public final S2.w_2 target;

    public NavigationAction(S2.w_2 navController, int n) {
        this.index = n;
        this.target = navController;
    }

    @Override
    public final Object invoke() {
        // The index picks one fixed navigation step, and indexes 1, 3, 4 and any unlisted value
        // all go back one screen via u().
        switch (this.index) {
            case 0:
                // The trailing 6 is a default mask, so null stands in for the omitted navigation
                // options.
                S2.w_2.s(this.target, "toDorreVoSyncScreen", null, 6);
                return C_2.a;
            case 1:
                this.target.u();
                return C_2.a;
            case 2:
                this.target.t();
                return C_2.a;
            case 3:
                this.target.u();
                return C_2.a;
            case 4:
                this.target.u();
                return C_2.a;
            case 5:
                S2.w_2.s(this.target, "home", null, 6);
                return C_2.a;
            case 6:
                S2.w_2.s(this.target, "no_user_manual", null, 6);
                return C_2.a;
            case 7:
                S2.w_2.s(this.target, "PelrovoDosageInfo", null, 6);
                return C_2.a;
        }

        this.target.u();
        return C_2.a;
    }
}
