/*
 * Holds all arguments of a MapEditorScaffold call so that Compose can call it again as a
 * two-argument restart lambda. invoke receives the Composer and forwards the stored appliance,
 * map, room data, settings and services in their original order, with two changed-flag words. The
 * field names do not match the parameters they carry, for example theme holds the map and action
 * holds the clean-settings state, so the constructor's argument order is the reliable guide.
 */
package app.editor2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.actions2.ActionViewModel;
import app.connectivity2.LabelResolver;
import piceamap.SytanixMap;
import caldatia.SytanixCaldaTiaState;
import robotmap.MapRoomData;
import app.map.MapEditMode;
import app.navigation.NavigationController;
import app.snackbar.SnackbarController;
import app.ui10.CaldaTiaScreensKt;
import rvc.WellbeingRvcGeneral;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenRenderer implements Function2 {
    public final MapEditMode settings;
    public final Function1 onClick;
    public final String label;
    public final ActionViewModel scope;
    public final NavigationController model;
    /**
     * The second changed-flag word, passed through updateChangedFlags unchanged.
     */
    public final int flagsB;
    /**
     * The first changed-flag word. Only this word gets its low bit set in invoke.
     */
    public final int flagsA;
    public final boolean visible;
    /**
     * Holds the SytanixMap passed as the fifth argument of MapEditorScaffold.
     */
    public final SytanixMap theme;
    public final LabelResolver context;
    public final SnackbarController snackbars;
    public final MapRoomData layout;
    public final SytanixCaldaTiaState action;
    public final boolean enabled;
    public final boolean expanded;
    /**
     * The appliance object, passed as the first argument of MapEditorScaffold.
     */
    public final WellbeingRvcGeneral state;

    public ScreenRenderer(WellbeingRvcGeneral applianceWrapper, String str, boolean z11, boolean z12, SytanixMap color2, MapEditMode mapEditMode, MapRoomData mapRoomData, SytanixCaldaTiaState cleanSettings, ActionViewModel actionViewModel, NavigationController navController, LabelResolver labelResolver, SnackbarController snackbarController, boolean z13, Function1 function1, int i10, int i11) {
        this.state = applianceWrapper;
        this.label = str;
        this.enabled = z11;
        this.visible = z12;
        this.theme = color2;
        this.settings = mapEditMode;
        this.layout = mapRoomData;
        this.action = cleanSettings;
        this.scope = actionViewModel;
        this.model = navController;
        this.context = labelResolver;
        this.snackbars = snackbarController;
        this.expanded = z13;
        this.onClick = function1;
        this.flagsA = i10;
        this.flagsB = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Argument order must match MapEditorScaffold exactly, because several neighbouring
        // parameters share a type. enabled, visible and expanded are all Booleans, and a swap
        // would compile without error.
        CaldaTiaScreensKt.MapEditorScaffold(this.state, this.label, this.enabled, this.visible, this.theme, this.settings, this.layout, this.action, this.scope, this.model, this.context, this.snackbars, this.expanded, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), RecomposeScopeImplKt.updateChangedFlags(this.flagsB));
        return Unit.INSTANCE;
    }
}
