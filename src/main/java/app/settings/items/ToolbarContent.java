/*
 * Compose restart callback that redraws a mopping dialog for one appliance, passing the captured
 * appliance, index, connection state, view model, three flags and label resolver to
 * RemoteScreensKt.showMoppingDialog.
 */
package app.settings.items;

import app.actions2.ActionViewModel;

import cleaning.ApplianceWrapper;

import app.connectivity2.LabelResolver;

import app.map.ConnectionState;

import app.screens2.RemoteScreensKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
    public final ApplianceWrapper appliance;
    public final int index;
    public final ConnectionState connectionState;
    public final ActionViewModel actionViewModel;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final LabelResolver labelResolver;
    /**
     * Changed mask from the earlier call; invoke passes changed | 1 through
     * RecomposeScopeImplKt.updateChangedFlags, so a stored 0 arrives as updateChangedFlags(1).
     */
    public final int changed;

    public ToolbarContent(ApplianceWrapper applianceWrapper, int i, ConnectionState connectionState, ActionViewModel actionViewModel, boolean z, boolean z2, boolean z3, LabelResolver labelResolver, int i2) {
        this.appliance = applianceWrapper;
        this.index = i;
        this.connectionState = connectionState;
        this.actionViewModel = actionViewModel;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.labelResolver = labelResolver;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a Number; the int read from it is
        // not used.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        RemoteScreensKt.showMoppingDialog(this.appliance, this.index, this.connectionState, this.actionViewModel, this.firstFlag, this.secondFlag, this.thirdFlag, this.labelResolver, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
