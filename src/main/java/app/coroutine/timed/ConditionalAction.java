/*
 * Runs one of six small branches chosen by an index, each reading a boolean flag and two untyped
 * objects whose types depend on the index. The branches cast target and extra to navigation
 * controllers, view models, strings or callbacks. A caller must pair each index with values of the
 * matching types, or invoke throws ClassCastException. Every branch returns Unit.
 */
package app.coroutine.timed;

import androidx.navigation.NavOptions;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import kotlinx.coroutines.Job;

import alexa.VoiceControlOpened;

import app.actions2.ActionViewModel;
import app.household.ui.ResetAllAction;
import app.messaging.state.ShowNotificationEffect;
import app.scheduler.info.CareSchedulerViewModel;
import app.ui11.FeedRouter;


public final class ConditionalAction implements Function0 {
    public final int caseIndex;
    /**
     * Holds a route suffix String in case 0, an ActionViewModel in case 1, a
     * ShowNotificationEffect in case 2, a NavController in case 3, a CareSchedulerViewModel in
     * case 4 and a Function0 in the default.
     */
    public final Object extra;
    public final boolean flag;
    /**
     * Holds the NavHostController in cases 0, 2 and 4, a Function0 in case 1 and the default, and
     * an ActionViewModel in case 3, where extra carries the controller instead.
     */
    public final Object target;

    public ConditionalAction(boolean z, Object obj, Object obj2, int i) {
        this.caseIndex = i;
        this.flag = z;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        Object obj = this.extra;
        Object obj2 = this.target;
        boolean z = this.flag;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                NavController navController = (NavHostController) obj2;
                if (z) {
                    // With extra "42", the route becomes
                    // "appliance_card_expanded/rvcGeneralExpandedViewRoute/42".
                    FeedRouter.navigateBackTo(navController, "appliance_card_expanded/rvcGeneralExpandedViewRoute/".concat((String) obj), false, null, 6);
                } else {
                    // The destination id is the hash of the deep-link URI for the route name, and
                    // the route string is stored on the options before navigating (NavOptions'
                    // route constructor does both).
                    NavOptions options = new NavOptions(false, false, "ToMaintenanceGuidesScreen", true, false, -1, -1, -1, -1);
                    navController.navigate("ToMaintenanceGuidesScreen", options, null);
                }
                return unit;
            }
            case 1:
                if (z) {
                    ((Function0) obj2).invoke();
                } else {
                    ResetAllAction type = ResetAllAction.INSTANCE;
                    ((ActionViewModel) obj).dispatch(type);
                }
                return unit;
            case 2:
                if (z) {
                    // When the flag is false, case 2 does nothing.
                    FeedRouter.openRoute((NavController) obj2, ((ShowNotificationEffect) obj).message.route(), false, 6);
                }
                return unit;
            case 3:
                if (z) {
                    ((ActionViewModel) obj2).dispatch(VoiceControlOpened.INSTANCE);
                    ((NavController) obj).navigate("voiceControlViewRoute/1/1", null, null);
                } else {
                    ((NavController) obj).popBackStack();
                }
                return unit;
            case 4:
                // Only a false flag pops the screen and stops the timer. Clearing the field after
                // cancelling drops the reference to the job, so a later null check sees no timer.
                if (!z) {
                    ((NavController) obj2).popBackStack();
                    CareSchedulerViewModel careSchedulerViewModel = (CareSchedulerViewModel) obj;
                    Job coroutineJob = careSchedulerViewModel.scheduleTimer;
                    if (coroutineJob != null) {
                        coroutineJob.cancel((java.util.concurrent.CancellationException) null);
                    }
                    careSchedulerViewModel.scheduleTimer = null;
                }
                return unit;
            default:
                // The target callback runs first and only when the flag is set. The extra callback
                // runs in both cases.
                if (z) {
                    ((Function0) obj2).invoke();
                }
                ((Function0) obj).invoke();
                return unit;
        }
    }
}
