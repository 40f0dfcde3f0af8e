/*
 * Holds the arguments of one of two composables so that Compose can call it again as a restart
 * lambda. Each constructor fixes kind: the ControlEvent constructor sets 1 for RoutineEditor, and
 * the MapEditMode constructor sets 0 for MapEditorBottomBar. Several fields are typed Object and
 * hold different types depending on kind. invoke casts them back according to kind, so the fields
 * and kind must always come from the same constructor.
 */
package app.editor2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.actions2.ActionViewModel;
import app.appliance.model.ApplianceType;
import app.automation.ControlEvent;
import app.connectivity2.LabelResolver;
import app.map.MapEditMode;
import androidx.navigation.NavController;
import app.screens2.RoutineScreensKt;
import app.snackbar.SnackbarController;
import app.ui10.CaldaTiaScreensKt;
import cleaning.ApplianceWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    /**
     * Set only by the constructors. 0 selects the map editor bottom bar, and any other value
     * selects the routine editor.
     */
    public final int kind;
    public final boolean actions;
    public final Function1 callback;
    /**
     * Holds a ControlEvent for kind 1 and a MapEditMode for kind 0.
     */
    public final Object content;
    public final boolean enabled;
    /**
     * Holds the second Function1 callback for kind 1 and the appliance object for kind 0.
     */
    public final Object expanded;
    public final NavController onDismiss;
    public final int repository;
    public final Object screen;
    /**
     * Holds a Function0 for kind 1 and the LabelResolver for kind 0.
     */
    public final Object theme;
    /**
     * Holds the third Function1 for kind 1 and the SnackbarController for kind 0.
     */
    public final Object settings;
    /**
     * Passed as the first Boolean of the bottom bar for kind 0, and as the sixth argument of
     * RoutineEditor for kind 1.
     */
    public final boolean visible;

    public ScreenContent(ControlEvent controlEvent, ApplianceType applianceType, NavController navController, boolean z11, Function1 function1, Function1 function12, boolean z12, boolean z13, Function0 function0, Function1 function13, int i10) {
        this.kind = 1;
        this.content = controlEvent;
        this.screen = applianceType;
        this.onDismiss = navController;
        this.enabled = z11;
        this.callback = function1;
        this.expanded = function12;
        this.visible = z12;
        this.actions = z13;
        this.theme = function0;
        this.settings = function13;
        this.repository = i10;
    }

    /**
     * The parameter order here is not the field order. enabled and visible come first, and the
     * appliance object is stored in expanded.
     */
    public ScreenContent(boolean z11, boolean z12, MapEditMode mapEditMode, ActionViewModel actionViewModel, NavController navController, rvc.WellbeingRvcGeneral applianceWrapper, LabelResolver labelResolver, SnackbarController snackbarController, boolean z13, Function1 function1, int i10) {
        this.kind = 0;
        this.enabled = z11;
        this.visible = z12;
        this.content = mapEditMode;
        this.screen = actionViewModel;
        this.onDismiss = navController;
        this.expanded = applianceWrapper;
        this.theme = labelResolver;
        this.settings = snackbarController;
        this.actions = z13;
        this.callback = function1;
        this.repository = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument is the caller's changed mask. It is cast but not used, and
                // the stored repository flags are passed instead.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // repository gets its low bit set before updateChangedFlags, so a stored value of
                // 4 is passed in as 5.
                CaldaTiaScreensKt.MapEditorBottomBar(this.enabled, this.visible, (MapEditMode) this.content, (ActionViewModel) this.screen, this.onDismiss, (rvc.WellbeingRvcGeneral) this.expanded, (LabelResolver) this.theme, (SnackbarController) this.settings, this.actions, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.repository | 1));
                break;
            // Reached for kind 1. Casting expanded to Function1 and theme to Function0 only works
            // because this constructor stored callbacks in those fields.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                RoutineScreensKt.RoutineEditor((ControlEvent) this.content, (ApplianceType) this.screen, this.onDismiss, this.enabled, this.callback, (Function1) this.expanded, this.visible, this.actions, (Function0) this.theme, (Function1) this.settings, composer2, RecomposeScopeImplKt.updateChangedFlags(this.repository | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
