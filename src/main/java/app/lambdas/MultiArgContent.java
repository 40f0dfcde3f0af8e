/*
 * One class stands in for thirteen restart lambdas: invoke switches on $id, re-calling a different
 * composable for 0 through 11 and drawing CleaningComposeKt.UppercaseLabel for any other id. The
 * Object slots item2, $invoke and value and the int $item are untyped storage whose meaning each
 * branch fixes by its casts. The constructor used must therefore put the right type in each slot
 * for the id it sets. Cases 0 to 4 use $changedFlags as the change flags, while cases 5 onward
 * pass $item | 1 as the flags and $changedFlags as an extra final int.
 */
package app.lambdas;

import androidx.lifecycle.LifecycleOwner;

import app.actions2.ActionViewModel;
import app.api.TextKey;
import app.appliance32.WellbeingRvcState;
import app.care.cycle.SchedulerScreens;
import app.care.debugmenu.AppState;
import app.di.lambdas.EmptyCard;
import app.navigation12.ScreenComposables;
import app.screens2.HouseholdScreens;
import app.screens2.RemoteModeCard;
import app.screens2.RobotScreens2;
import app.transition.BadgeStyle;
import app.ui10.ActionComponents;
import app.ui10.ApplianceScreens;
import app.ui10.SoundsSettings;

import app.ui11.AirQualityComposables;
import app.ui11.CleaningComposeKt;
import app.ui11.ComposeUtilsKt;
import app.ui11.LandingScreens;
import app.ui11.SessionApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlin.Unit;

import lifecycle.LifecycleEffects;

import androidx.navigation.NavController;

import paging.PageSource;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import shapes.CardShape;

import androidx.compose.ui.Modifier;

import wellbeing.LineStyle;
import wellbeing.ListItemState;
import wellbeing.SensorType;

public final class MultiArgContent implements Function2 {
    public final int $id;

    /**
     * Fixes id 1, whose branch reads $item as the first argument, item2 as an ArrayList, $invoke
     * as a NavController and value as a Function1, matching this parameter order.
     */
    public MultiArgContent(int i, ArrayList arrayList, NavController hostController, Function1 viewModel, int i2) {
        this.$id = 1;
        this.$item = i;
        this.item2 = arrayList;
        this.$invoke = hostController;
        this.value = viewModel;
        this.$changedFlags = i2;
    }

    /**
     * Fixes id 4: item2 holds the Modifier, $invoke the String, $item the index and value the
     * Function1, the order RemoteModeCard.card expects.
     */
    public MultiArgContent(Modifier modifier, String str, int index, Function1 invoke, int changedFlags) {
        this.$id = 4;
        this.item2 = modifier;
        this.$invoke = str;
        this.$item = index;
        this.value = invoke;
        this.$changedFlags = changedFlags;
    }

    /**
     * Parameter names do not match the fields they fill: the first Object goes to item2 and the
     * int to $item. This order lines up with cases 0 and 2, where the int is the second argument
     * of the target call.
     */
    public MultiArgContent(Object item, int item2, Object invoke, Object value, int changedFlags, int id) {
        this.$id = id;
        this.item2 = item;
        this.$item = item2;
        this.$invoke = invoke;
        this.value = value;
        this.$changedFlags = changedFlags;
    }

    /**
     * Here the int comes after the three Object slots. That matches case 3, where it is passed
     * fourth, and cases 5 onward, where it supplies the change flags.
     */
    public MultiArgContent(Object item2, Object invoke, Object value, int item, int changedFlags, int id) {
        this.$id = id;
        this.item2 = item2;
        this.$invoke = invoke;
        this.value = value;
        this.$item = item;
        this.$changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        // Each branch casts the slots to the target's parameter types. A slot holding another type
        // fails with ClassCastException only when its branch runs, not at construction.
        switch ($id) {
            case 0:
                {
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    // Flags example: a stored $changedFlags of 8 becomes 8 | 1 = 9 before
                    // updateChangedFlags, setting the low bit for the restarted call.
                    HouseholdScreens.invoke(
                            (LineStyle) item2,
                            $item,
                            (TextKey) $invoke,
                            (SensorType) value,
                            $composer,
                            RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1));
                    return Unit.INSTANCE;
                }

            case 1:
                {
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    SchedulerScreens.ItemList($item, (ArrayList) item2, (NavController) $invoke, (Function1) value, $composer, RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1));
                    return Unit.INSTANCE;
                }

            case 2:
                {
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    AirQualityComposables.showPagerItems(
                            (PageSource) item2,
                            $item,
                            (ArrayList) $invoke,
                            (Function1) value,
                            $composer,
                            RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1));
                    return Unit.INSTANCE;
                }

            case 3:
                {
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    RobotScreens2.RobotMapAndTimeline(
                            (ListItemState) item2,
                            (WellbeingRvcState) $invoke,
                            (Function1) value,
                            $item,
                            $composer,
                            RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1));
                    return Unit.INSTANCE;
                }

            case 4:
                {
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    RemoteModeCard.card((Modifier) item2, (String) $invoke, $item, (Function1) value, $composer, RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1));
                    return Unit.INSTANCE;
                }

            case 5:
                {
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    // From here on the roles swap: $item is the change-flag source, and
                    // $changedFlags is forwarded unchanged as the last argument.
                    ActionComponents.actionComponent((String) item2, (Function0) $invoke, (Modifier) value, $composer, RecomposeScopeImplKt.updateChangedFlags($item | 1), $changedFlags);
                    return Unit.INSTANCE;
                }

            case 6:
                {
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    ComposeUtilsKt.CardContainer((Modifier) item2, (EmptyCard) $invoke, (CardShape) value, $composer, RecomposeScopeImplKt.updateChangedFlags($item | 1), $changedFlags);
                    return Unit.INSTANCE;
                }

            case 7:
                {
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    SessionApi.TagRow((Modifier) item2, (String) $invoke, (ArrayList) value, $composer, RecomposeScopeImplKt.updateChangedFlags($item | 1), $changedFlags);
                    return Unit.INSTANCE;
                }

            case 8:
                {
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    LifecycleEffects.effect((LifecycleOwner) item2, (Function2) $invoke, (Function0) value, $composer, RecomposeScopeImplKt.updateChangedFlags($item | 1), $changedFlags);
                    return Unit.INSTANCE;
                }

            case 9:
                {
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    ApplianceScreens.ApplianceScreen((ActionViewModel) item2, (NavController) $invoke, (Function1) value, $composer, RecomposeScopeImplKt.updateChangedFlags($item | 1), $changedFlags);
                    return Unit.INSTANCE;
                }

            case 10:
                {
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    LandingScreens.AccountDeletionDialog((AppState) item2, (Function1) $invoke, (Function1) value, $composer, RecomposeScopeImplKt.updateChangedFlags($item | 1), $changedFlags);
                    return Unit.INSTANCE;
                }

            case 11:
                {
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    ScreenComposables.showListState((Modifier) item2, (app.ui10.ListLoadState) $invoke, (String) value, $composer, RecomposeScopeImplKt.updateChangedFlags($item | 1), $changedFlags);
                    return Unit.INSTANCE;
                }

            // Any id outside 0 to 11, including negative ones, lands here.
            default:
                {
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    CleaningComposeKt.UppercaseLabel((Modifier) item2, (BadgeStyle) $invoke, (String) value, $composer, RecomposeScopeImplKt.updateChangedFlags($item | 1), $changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }


    /**
     * Shared untyped slots; the constructors and each branch's casts fix what each slot holds for
     * a given id.
     */
    public final Object item2;
    public final Object $invoke;
    public final Object value;
    public final int $item;
    public final int $changedFlags;
}
