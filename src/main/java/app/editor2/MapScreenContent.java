/*
 * Adapter for a composable lambda taking a Composer and an Integer. invoke picks one screen
 * function by kind and calls it with recomposition flags derived from changed, plus the captured
 * ActionViewModel, NavController and title. Kind 0 calls
 * SideSheetOffsetCalculator.RenameMapScreen, kinds 1 and 2 AppScreens.EditFloorMaterialScreen,
 * kinds 3 and 4 ButtonScreens.RenameRoomScreen, and kinds 5 and 6 FloorplanScreens.FloorplanRoute.
 * Kind 7, or any value outside 0 to 6, calls TaskScreens.ManageTaskRoute. The three constructors
 * differ only in argument order, and the second fixes kind at 7.
 */
package app.editor2;

import kotlin.jvm.functions.Function2;

import app.actions2.ActionViewModel;
import app.editor2.MapScreenBridges.TaskScreens;

import app.editor2.MapScreenBridges.AppScreens;
import app.editor2.MapScreenBridges.ButtonScreens;

import app.ui11.FloorplanScreens;

import feedback.ui.SideSheetOffsetCalculator;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class MapScreenContent implements Function2 {

    /**
     * This selects the screen in invoke. Pairs such as 1 and 2 reach the same call, so they differ
     * only in which constructor set them.
     */
    public final int kind;

    public final ActionViewModel callbacks;

    /**
     * This is the caller's changed bitmask. It is stored unmodified, and bit 0 is forced on each
     * time invoke runs.
     */
    public final int changed;

    public final NavController state;
    public final String title;


    /**
     * The caller chooses the kind; the arguments are ActionViewModel, then NavController, then
     * title, then changed.
     */
    public MapScreenContent(ActionViewModel actionViewModel, NavController navController, String str, int i, int kind) {

        this.kind = kind;

        callbacks = actionViewModel;
        state = navController;
        title = str;
        changed = i;
    }

    /**
     * This constructor always produces kind 7, which takes the default branch to ManageTaskRoute.
     */
    public MapScreenContent(NavController navController, String str, ActionViewModel callbacks2, int i) {

        this.kind = 7;

        this.state = navController;
        this.title = str;
        this.callbacks = callbacks2;
        this.changed = i;
    }

    /**
     * Same fields as the first constructor, but the title string comes first.
     */
    public MapScreenContent(String str, ActionViewModel actionViewModel, NavController navController, int i, int kind) {

        this.kind = kind;

        title = str;
        callbacks = actionViewModel;
        state = navController;
        changed = i;
    }


    @Override // functions.SuspendAction
    public final Object invoke(Object o, Object o2) {

        switch (kind) {


            case 0:


                Composer composer = (Composer) o;

                ((Integer) o2).intValue();

                // Bit 0 is set before updateChangedFlags adjusts the mask. For example, changed 6
                // becomes 7 and changed 7 stays 7.
                int i = changed | 1;
                int withChangedFlag = RecomposeScopeImplKt.updateChangedFlags(i);


                ActionViewModel actionViewModel = this.callbacks;
                NavController navController = this.state;

                String str = this.title;


                SideSheetOffsetCalculator.RenameMapScreen(
                        withChangedFlag, actionViewModel, navController, str, composer);


                return Unit.INSTANCE;


            // This reaches the same screen as kind 2, with an identical argument order.
            case 1:


                Composer composer2 = (Composer) o;

                ((Integer) o2).intValue();
                int i2 = changed | 1;
                int withChangedFlag2 = RecomposeScopeImplKt.updateChangedFlags(i2);

                ActionViewModel actionViewModel2 = this.callbacks;
                NavController navController2 = this.state;

                String str2 = this.title;

                AppScreens.EditFloorMaterialScreen(
                        withChangedFlag2, actionViewModel2, navController2, str2, composer2);

                return Unit.INSTANCE;


            case 2:


                Composer composer3 = (Composer) o;

                ((Integer) o2).intValue();
                int i3 = changed | 1;
                int withChangedFlag3 = RecomposeScopeImplKt.updateChangedFlags(i3);

                ActionViewModel actionViewModel3 = this.callbacks;
                NavController navController3 = this.state;

                String str3 = this.title;

                AppScreens.EditFloorMaterialScreen(
                        withChangedFlag3, actionViewModel3, navController3, str3, composer3);

                return Unit.INSTANCE;


            // This reaches the same screen as kind 4.
            case 3:


                Composer composer4 = (Composer) o;

                ((Integer) o2).intValue();
                int i4 = changed | 1;
                int withChangedFlag4 = RecomposeScopeImplKt.updateChangedFlags(i4);

                ActionViewModel actionViewModel4 = this.callbacks;
                NavController navController4 = this.state;

                String str4 = this.title;

                ButtonScreens.RenameRoomScreen(
                        withChangedFlag4, actionViewModel4, navController4, str4, composer4);

                return Unit.INSTANCE;


            case 4:


                Composer composer5 = (Composer) o;

                ((Integer) o2).intValue();
                int i5 = changed | 1;
                int withChangedFlag5 = RecomposeScopeImplKt.updateChangedFlags(i5);

                ActionViewModel actionViewModel5 = this.callbacks;
                NavController navController5 = this.state;

                String str5 = this.title;

                ButtonScreens.RenameRoomScreen(
                        withChangedFlag5, actionViewModel5, navController5, str5, composer5);

                return Unit.INSTANCE;


            // The Composer is cast inline at the call rather than stored first, which has the same
            // effect as in the other branches.
            case 5:


                ((Integer) o2).intValue();
                int i6 = changed | 1;
                int withChangedFlag6 = RecomposeScopeImplKt.updateChangedFlags(i6);

                ActionViewModel actionViewModel6 = this.callbacks;
                NavController navController6 = this.state;

                String str6 = this.title;

                FloorplanScreens.FloorplanRoute(
                        withChangedFlag6, actionViewModel6, navController6, str6, (Composer) o);


                return Unit.INSTANCE;


            // This is identical to kind 5.
            case 6:


                ((Integer) o2).intValue();
                int i7 = changed | 1;
                int withChangedFlag7 = RecomposeScopeImplKt.updateChangedFlags(i7);

                ActionViewModel actionViewModel7 = this.callbacks;
                NavController navController7 = this.state;

                String str7 = this.title;

                FloorplanScreens.FloorplanRoute(
                        withChangedFlag7, actionViewModel7, navController7, str7, (Composer) o);


                return Unit.INSTANCE;


            // This branch serves kind 7 from the second constructor and any unmatched kind from
            // the others.
            default:


                Composer composer6 = (Composer) o;

                ((Integer) o2).getClass();
                int i8 = changed | 1;
                int withChangedFlag8 = RecomposeScopeImplKt.updateChangedFlags(i8);

                ActionViewModel actionViewModel8 = this.callbacks;
                NavController navController8 = this.state;

                String str8 = this.title;

                TaskScreens.ManageTaskRoute(
                        withChangedFlag8, actionViewModel8, navController8, str8, composer6);

                return Unit.INSTANCE;
        }
    }
}
