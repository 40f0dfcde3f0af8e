package app.feed.ui;

import app.care.cycle.SchedulerScreens;

/**
 * Maps caseIndex to one navigator action: most cases call u() on the navigator, and the others
 * open a named route.
 */
public final class NavigationAction implements DA.a_2 {
    public final int caseIndex;
    public final S2.w_2 navigator;

    public NavigationAction(S2.w_2 navigator, int caseIndex) {
        this.caseIndex = caseIndex;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // The return value differs by case. Cases 5 and 26 return Boolean.TRUE, case 22 returns
        // whatever u() returns, and all the rest return the unit value. Callers that read the
        // result depend on this.
        switch (this.caseIndex) {
            case 0:
                this.navigator.u();
                return pA.C_2.a;
            case 1:
                this.navigator.u();
                return pA.C_2.a;
            case 2:
                this.navigator.u();
                return pA.C_2.a;
            case 3:
                this.navigator.u();
                return pA.C_2.a;
            case 4:
                // The trailing 6 is passed with the null argument on every route call in this
                // file.
                S2.w_2.s(this.navigator, "howToResetMujuMultiLayerFilterViewRoute", null, 6);
                return pA.C_2.a;
            case 5:
                S2.w_2.s(this.navigator, "howToResetMujuMultiLayerFilterViewRoute", null, 6);
                return Boolean.TRUE;
            case 6:
                this.navigator.u();
                return pA.C_2.a;
            case 7:
                S2.w_2.s(this.navigator, "home", null, 6);
                return pA.C_2.a;
            case 8:
                S2.w_2.s(this.navigator, "no_user_manual", null, 6);
                return pA.C_2.a;
            case 9:
                this.navigator.u();
                return pA.C_2.a;
            case 10:
                this.navigator.u();
                return pA.C_2.a;
            case 11:
                this.navigator.u();
                return pA.C_2.a;
            case 12:
                this.navigator.u();
                return pA.C_2.a;
            case 13:
                this.navigator.u();
                return pA.C_2.a;
            case 14:
                S2.w_2.s(this.navigator, "careSchedulerPresetsListView", null, 6);
                return pA.C_2.a;
            case 15:
                // This route comes from SchedulerScreens rather than a string literal, so it
                // follows any change made there.
                String route = SchedulerScreens.settingsRoute;
                S2.w_2.s(this.navigator, route, null, 6);
                return pA.C_2.a;
            case 16:
                this.navigator.u();
                return pA.C_2.a;
            case 17:
                this.navigator.u();
                return pA.C_2.a;
            case 18:
                this.navigator.u();
                return pA.C_2.a;
            case 19:
                this.navigator.u();
                return pA.C_2.a;
            case 20:
                this.navigator.u();
                return pA.C_2.a;
            case 21:
                this.navigator.u();
                return pA.C_2.a;
            case 22:
                return this.navigator.u();
            case 23:
                this.navigator.u();
                return pA.C_2.a;
            case 24:
                S2.w_2.s(this.navigator, "inviteMember", null, 6);
                return pA.C_2.a;
            case 25:
                S2.w_2.s(this.navigator, "inviteMember", null, 6);
                return pA.C_2.a;
            case 26:
                this.navigator.u();
                return Boolean.TRUE;
            case 27:
                this.navigator.u();
                return pA.C_2.a;
            case 28:
                this.navigator.u();
                return pA.C_2.a;
            default:
                // Indices from 29 upward end up here and call u().
                this.navigator.u();
                return pA.C_2.a;
        }
    }
}
