/*
 * Emits one composable row per element of items, as a (Composer, int) content function. Variant 0
 * treats each element as an AreaKind, calls RoomTypeScreen.RoomTypeItem, and marks a row selected
 * when it is the editor state's selectedArea. Any other variant treats elements as CleaningMode
 * and calls TankScreens.CleaningModeSelector with the tank-mode state. zoneState and
 * snackbarController are held as Object and cast per variant, so the constructor caller must pass
 * the types matching the variant. Both branches skip all work when Compose reports nothing
 * changed.
 */
package app.commands;

import androidx.compose.runtime.Composer;
import app.actions2.ActionViewModel;
import app.connectivity2.LabelResolver;
import kotlinx.coroutines.CoroutineScope;
import app.snackbar.SnackbarController;
import app.ui11.RoomTypeScreen;
import app.ui11.TankModeState;
import app.ui11.TankScreens;
import app.wellbeing.ZoneEditorState;
import app.zone2.AreaKind;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import wellbeing.CleaningMode;

import java.util.List;

public final class ZoneListLambda implements Function2 {
    // 0 renders area kinds, anything else renders cleaning modes
    public final int variant;
    /**
     * Iterated in order on each composition. Each element's position becomes its index, and the
     * whole list is also passed to every row.
     */
    public final List items;
    // Variant 0 holds a ZoneEditorState and a SnackbarState here, the others a TankModeState and
    // a SnackbarController: the composable that each variant calls takes those.
    public final Object zoneState;
    public final boolean enabled;
    public final LabelResolver labelResolver;
    public final ActionViewModel actionViewModel;
    public final CoroutineScope actionHandler;
    public final androidx.navigation.NavController navController;
    /**
     * Cast to SnackbarState in variant 0 and to SnackbarController otherwise; a mismatched type
     * throws during composition.
     */
    public final Object snackbarController;
    public final Function1 onProgressChange;

    /**
     * The trailing int becomes the variant. All other arguments are kept unchanged for every
     * composition.
     */
    public ZoneListLambda(List list, Object zoneState, boolean z, LabelResolver labelResolver, ActionViewModel actionViewModel, CoroutineScope actionHandler, androidx.navigation.NavController navController, Object snackbarController, Function1 function1, int i) {
        this.variant = i;
        this.items = list;
        this.zoneState = zoneState;
        this.enabled = z;
        this.labelResolver = labelResolver;
        this.actionViewModel = actionViewModel;
        this.actionHandler = actionHandler;
        this.navController = navController;
        this.snackbarController = snackbarController;
        this.onProgressChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // The low two bits of the int are this lambda's changed flags. A value of 2 with a
                // skipping composer means nothing changed, so the group is skipped and no rows are
                // emitted. For example, 6 & 3 = 2 can skip, while 3 & 3 = 3 always recomposes.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int i3 = 0;
                    // i3 counts positions from 0 and is the index passed to each row.
                    for (Object obj3 : this.items) {
                        int i4 = i3 + 1;
                        // An index that wrapped below zero after int overflow is reported through
                        // throwIndexOverflow, which throws, so the following throw null is never
                        // reached.
                        if (i3 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        AreaKind areaKind = (AreaKind) obj3;
                        // Enum identity decides selection. If selectedArea is null, no non-null
                        // element matches, so no row is selected.
                        boolean z = ((ZoneEditorState) this.zoneState).selectedArea == areaKind;
                        LabelResolver labelResolver = this.labelResolver;
                        ActionViewModel actionViewModel = this.actionViewModel;
                        CoroutineScope actionHandler = this.actionHandler;
                        // Throws ClassCastException if variant 0 was built with a
                        // SnackbarController instead of a SnackbarState.
                        snackbar.SnackbarState snackbarController = (snackbar.SnackbarState) this.snackbarController;
                        Function1 function1 = this.onProgressChange;
                        // Every row gets 0 and 6 as its flag words, fixed values not derived from
                        // this lambda's own flags.
                        RoomTypeScreen.RoomTypeItem(areaKind, z, i3, this.items, this.enabled, labelResolver, actionViewModel, actionHandler, this.navController, snackbarController, function1, composer, 0, 6);
                        i3 = i4;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                // Uses the same skip rule as variant 0.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    int i5 = 0;
                    for (Object obj4 : this.items) {
                        int i6 = i5 + 1;
                        // Same overflow guard as variant 0; the counter i5 starts at 0 and rises
                        // by one per element.
                        if (i5 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        CleaningMode cleaningMode = (CleaningMode) obj4;
                        // Cast once per element, so a ZoneEditorState passed for this variant
                        // fails on the first row.
                        TankModeState zoneState = (TankModeState) this.zoneState;
                        LabelResolver labelResolver2 = this.labelResolver;
                        ActionViewModel actionViewModel2 = this.actionViewModel;
                        CoroutineScope actionHandler2 = this.actionHandler;
                        SnackbarController snackbarController2 = (SnackbarController) this.snackbarController;
                        Function1 function12 = this.onProgressChange;
                        // No selected flag is computed in this branch; each row receives the whole
                        // TankModeState along with its index instead.
                        TankScreens.CleaningModeSelector(cleaningMode, i5, zoneState, this.items, this.enabled, labelResolver2, actionViewModel2, actionHandler2, this.navController, snackbarController2, function12, composer2, 0, 6);
                        i5 = i6;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
