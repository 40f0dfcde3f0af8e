package app.actions;

import functions.SuspendAction;

import app.actions2.ActionViewModel;

import navigation.NavController;

import runtime.Composer;
import runtime.StateFactory;

import core.Unit;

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
public final class ActionRouter implements SuspendAction {
    /**
     * Single class for many screens; the value of kind picks which screen composable runs.
     */
    public final int kind;
    public final ActionViewModel $actions;
    public final NavController $cursor;
    public final int $$changed;

    /**
     * The two constructors differ only in parameter order; both store the same fields.
     */
    public ActionRouter(ActionViewModel actionViewModel, NavController navController, int i, int i1) {
        this.kind = i1;
        this.$actions = actionViewModel;
        this.$cursor = navController;
        this.$$changed = i;
    }

    public ActionRouter(NavController navController, ActionViewModel actionViewModel, int i, int i1) {
        this.kind = i1;
        this.$cursor = navController;
        this.$actions = actionViewModel;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Cases 9–11, 12–13 and 17–18 compose the same screen, so kinds sharing a target behave
        // the same.
        switch (this.kind) {
            case 0:
                // Bit 0 is forced into the changed mask on every branch so the replayed screen
                // recomposes.
                ConsentsUi.ConsentsScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 1:
                InviteScreens.InviteScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 2:
                LocationScreens.LocationScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 3:
                NavScreens.NavScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 4:
                RoutineScreensKt2.RoutineScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 5:
                SettingsScreens2.SettingsScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 6:
                SettingsScreens3.SettingsDetailScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 7:
                RemoteScreens.RemoteScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 8:
                PhoneInputComposables.PhoneInputScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 9:
                ComposeUiKt.ComposeScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 10:
                ComposeUiKt.ComposeScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 11:
                ComposeUiKt.ComposeScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 12:
                ApplianceScreens.ApplianceScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 13:
                ApplianceScreens.ApplianceScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 14:
                CleaningComposeKt.CleaningScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 15:
                RobotScreens.RobotScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 16:
                FeedScreens.FeedScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 17:
                ActionViewModelScreens.ActionScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 18:
                ActionViewModelScreens.ActionScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 19:
                HouseholdScreens.HouseholdScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 20:
                ColdStorageComposables.ColdStorageScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 21:
                AddLocationScreenKt.AddLocationScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 22:
                TimerScreens.TimerScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 23:
                EditLocationScreens.EditLocationScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 24:
                ApplianceUiKt.ApplianceUiScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 25:
                DorreVoRunScreenKt.DorreVoRunScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 26:
                RoutineListState.RoutineListContent(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 27:
                IceMakerScreenKt.IceMakerScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            case 28:
                InviteScreens.InviteListScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
            default:
                // Every kind outside 0 to 28 composes RoutineListScreen.
                RoutineScreensKt.RoutineListScreen(StateFactory.updateChangedFlags(this.$$changed | 1), this.$actions, this.$cursor, composer);
                return Unit.INSTANCE;
        }
    }
}
