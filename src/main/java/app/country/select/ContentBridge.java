/*
 * Wraps one of two screen bodies as a composable lambda that the runtime calls with a Composer and
 * its changed flags. The first constructor captures appliance readings data and sets kind 0. The
 * second captures dashboard data and sets kind 1, which reaches the default branch. Each branch
 * skips its body when the runtime reports no change and the Composer may skip; otherwise it calls
 * its screen with changed flags 0.
 */
package app.country.select;

import app.actions2.ActionViewModel;

import app.appliance.model.Appliance;

import app.connectivity2.LogTag;

import app.dashboard.DashboardState;

import wellbeing.AirMode;
import app.model.DehumidifierOption;
import wellbeing.WellbeingDehumidifier;

import app.overview.OverviewState;

import app.screens2.AirQualityComposables;

import app.snackbar.SnackbarController;

import app.ui10.DashboardScreens;

import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;

/**
 * Composable content that shows either the appliance readings or the dashboard, chosen by {@code kind}.
 */
public final class ContentBridge implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1, and any non-zero value renders the dashboard.
     */
    public final int kind;
    public final Object model;
    public final Object payload;
    public final Object stateSource;
    public final boolean enabled;
    public final Object selection;
    public final Object extra;
    public final boolean highlighted;
    public final boolean expanded;
    /**
     * The same callback feeds either screen as its last argument before the Composer.
     */
    public final Function1 onChange;

    public ContentBridge(Appliance model, List payload, WellbeingDehumidifier stateSource, boolean enabled, DehumidifierOption selection, AirMode extra, boolean highlighted, boolean expanded, Function1 onChange) {
        this.kind = 0;
        this.model = model;
        this.payload = payload;
        this.stateSource = stateSource;
        this.enabled = enabled;
        this.selection = selection;
        this.extra = extra;
        this.highlighted = highlighted;
        this.expanded = expanded;
        this.onChange = onChange;
    }

    /**
     * Kind 1 layout: model holds the DashboardState, payload the ActionViewModel, stateSource the
     * NavController, selection the OverviewState and extra the SnackbarController.
     */
    public ContentBridge(boolean enabled, boolean highlighted, DashboardState model, ActionViewModel payload, NavController stateSource, OverviewState selection, SnackbarController extra, boolean expanded, Function1 onChange) {
        this.kind = 1;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.model = model;
        this.payload = payload;
        this.stateSource = stateSource;
        this.selection = selection;
        this.extra = extra;
        this.expanded = expanded;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (kind) {
            case 0 -> {
                Composer c = (Composer) composerObj;
                // When the low two flag bits equal 2 and c.getSkipping() returns true, the content is
                // skipped through c.skipToGroupEnd().
                if ((((Number) flagsObj).intValue() & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    Function1 onChange = this.onChange;
                    // Passing 0 as the changed flags gives the callee no information about which
                    // arguments changed, so it compares them itself.
                    AirQualityComposables.ApplianceReadingsContent((Appliance) model, (List) payload, (WellbeingDehumidifier) stateSource, enabled, (DehumidifierOption) selection, (AirMode) extra, highlighted, expanded, onChange, c, 0);
                }
                return Unit.INSTANCE;
            }
            default -> {
                Composer c = (Composer) composerObj;
                // Same skip test as case 0: when the low two bits equal 2 and the Composer is
                // skipping, no body is run.
                if ((((Number) flagsObj).intValue() & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // A new LogTag is built each time the body runs, because none is captured, so
                    // the dashboard never shares one with the caller.
                    LogTag tag = new LogTag();
                    Function1 onChange = this.onChange;
                    DashboardScreens.DashboardContent(enabled, highlighted, (DashboardState) model, (ActionViewModel) payload, (NavController) stateSource, (OverviewState) selection, tag, (SnackbarController) extra, expanded, onChange, c, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
