/*
 * Composes one screen per call: invoke takes the Composer as its first argument, ignores the
 * second, and switches on kind to call a screen composable with the stored view model and
 * NavController. Every branch passes updateChangedFlags($$changed | 1) as the change mask, so the
 * mask always has its lowest bit set, which Compose reads as a force flag. Both constructors fill
 * the same four fields and differ only in argument order. Several kinds share one screen, and one
 * kind ignores the view model.
 */
package app.actions;

import kotlin.jvm.functions.Function2;

import app.actions2.ActionViewModel;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import app.screens2.ActionViewModelScreens;
import app.screens2.ConsentsUi;
import app.screens2.HouseholdScreens;
import app.screens2.InviteScreens;
import app.screens2.LocationScreens;
import app.screens2.NavScreens;
import app.screens2.RemoteScreens;
import app.screens2.RoutineScreensKt;
import app.screens2.RoutineScreensKt2;
import app.screens2.SettingsScreens2;
import app.screens2.SettingsScreens3;
import app.screens2.IceMakerScreenKt;

import app.ui10.ColdStorageComposables;
import app.ui10.AddLocationScreenKt;
import app.ui10.PhoneInputComposables;
import app.ui10.TimerScreens;
import app.ui10.EditLocationScreens;
import app.ui10.ApplianceUiKt;

import app.ui11.ComposeUiKt;
import app.ui11.ApplianceScreens;
import app.ui11.CleaningComposeKt;
import app.ui11.RobotScreens;

import app.feedback3.FeedScreens;

import app.sync.ui.DorreVoRunScreenKt;

import app.routines.RoutineListState;

// Shared invoker for screen composables; kind selects which screen is composed.
public final class ActionRouter implements Function2 {
    /**
     * Screen selector fixed at construction; 0 to 28 have explicit cases, and any other value,
     * negative ones included, composes RoutineListScreen through the default branch.
     */
    public final int kind;
    /**
     * View model handed to every screen except AddLocationScreen in kind 21.
     */
    public final ActionViewModel $actions;
    public final NavController $cursor;
    /**
     * Change mask captured when the lambda was built and never changed; invoke ORs in 1 on each
     * call, so a stored 4 becomes 5 before updateChangedFlags.
     */
    public final int $$changed;

    /**
     * Parameter i is the change mask and i1 is kind, despite their order; for example (vm, nav, 0,
     * 7) builds a lambda that composes RemoteScreen with mask 0 | 1.
     */
    public ActionRouter(ActionViewModel actionViewModel, NavController navController, int i, int i1) {
        this.kind = i1;
        this.$actions = actionViewModel;
        this.$cursor = navController;
        this.$$changed = i;
    }

    /**
     * Same result as the other constructor with the first two arguments swapped: (nav, vm, 0, 7)
     * and (vm, nav, 0, 7) behave identically.
     */
    public ActionRouter(NavController navController, ActionViewModel actionViewModel, int i, int i1) {
        this.kind = i1;
        this.$cursor = navController;
        this.$actions = actionViewModel;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException if the first argument is not a Composer; obj2 is
        // never read.
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                // Screens take their arguments in different orders: this one wants the mask last,
                // while LocationScreen and most others want it first, so keep each call's order
                // when editing.
                ConsentsUi.ConsentsScreen(this.$actions, this.$cursor, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                // InviteScreen takes an extra trailing int, passed here as 0; HouseholdScreen in
                // kind 19 does the same.
                InviteScreens.InviteScreen(this.$actions, this.$cursor, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                return Unit.INSTANCE;
            case 2:
                LocationScreens.LocationScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 3:
                NavScreens.NavScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 4:
                RoutineScreensKt2.RoutineScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 5:
                SettingsScreens2.SettingsScreen(this.$actions, this.$cursor, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 6:
                SettingsScreens3.SettingsDetailScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 7:
                RemoteScreens.RemoteScreen(this.$actions, this.$cursor, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 8:
                PhoneInputComposables.PhoneInputScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 9:
                // Kinds 9, 10 and 11 make the same call with the same arguments, so choosing among
                // them changes nothing in what is composed.
                ComposeUiKt.ComposeScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 10:
                ComposeUiKt.ComposeScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 11:
                ComposeUiKt.ComposeScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 12:
                // Kinds 12 and 13 both compose ApplianceScreen with identical arguments.
                ApplianceScreens.ApplianceScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 13:
                ApplianceScreens.ApplianceScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 14:
                CleaningComposeKt.CleaningScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 15:
                RobotScreens.RobotScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 16:
                FeedScreens.FeedScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 17:
                // Kinds 17 and 18 both compose ActionScreen with identical arguments.
                ActionViewModelScreens.ActionScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 18:
                ActionViewModelScreens.ActionScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 19:
                HouseholdScreens.HouseholdScreen(this.$actions, this.$cursor, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                return Unit.INSTANCE;
            case 20:
                ColdStorageComposables.ColdStorageScreen(this.$actions, this.$cursor, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 21:
                // Only branch that drops $actions: AddLocationScreen receives the NavController,
                // null as its second argument and a trailing 2.
                AddLocationScreenKt.AddLocationScreen(this.$cursor, null, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 2);
                return Unit.INSTANCE;
            case 22:
                TimerScreens.TimerScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 23:
                EditLocationScreens.EditLocationScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 24:
                ApplianceUiKt.ApplianceUiScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 25:
                // DorreVoRunScreen takes the NavController before the view model, the reverse of
                // the other screens.
                DorreVoRunScreenKt.DorreVoRunScreen(this.$cursor, this.$actions, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 26:
                RoutineListState.RoutineListContent(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 27:
                IceMakerScreenKt.IceMakerScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 28:
                // Kind 28 uses the same InviteScreens holder as kind 1 but calls InviteListScreen,
                // which takes no trailing 0.
                InviteScreens.InviteListScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            default:
                // Fallback for any kind outside 0 to 28, so a mistyped kind shows this list screen
                // instead of failing.
                RoutineScreensKt.RoutineListScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
        }
    }
}
