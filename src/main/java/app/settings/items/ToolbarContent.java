package app.settings.items;

import app.actions2.ActionViewModel;

import cleaning.ApplianceWrapper;

import app.connectivity2.LabelResolver;

import app.map.ConnectionState;

import app.screens2.RemoteScreensKt;

import pA.C_2;

/**
 * Restart lambda that redraws the toolbar with the captured arguments.
 */
public final class ToolbarContent implements DA.n_2 {
    public final ApplianceWrapper appliance;
    public final int index;
    public final ConnectionState connectionState;
    public final ActionViewModel actionViewModel;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final LabelResolver labelResolver;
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
        y0.p_2 composer = (y0.p_2) obj;
        ((Number) obj2).intValue();
        // The changed bits get 1 OR-ed in so the restarted call is not skipped.
        RemoteScreensKt.showToolbar(this.appliance, this.index, this.connectionState, this.actionViewModel, this.firstFlag, this.secondFlag, this.thirdFlag, this.labelResolver, composer, y0.d_2.d0(this.changed | 1));
        return C_2.a;
    }
}
