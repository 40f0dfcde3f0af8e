/*
 * Click handler that dismisses a cleaning area: it reports the area's id to the view model when
 * there is an area, then always runs the dismiss callback.
 */
package app.account.ui;

import app.actions2.ActionViewModel;

import app.wellbeing.ZoneDismissed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zones.CleaningArea;

public final class ZoneDismissAction implements Function0 {
    // Selects which of the two lambda bodies this instance runs.
    public final int variant;
    public final CleaningArea area;
    public final Function0 onDismiss;
    public final ActionViewModel viewModel;

    /**
     * The last argument only picks the variant; the area may be null.
     */
    public ZoneDismissAction(CleaningArea cleaningArea, Function0 clickAction, ActionViewModel actionViewModel, int i) {
        this.variant = i;
        this.area = cleaningArea;
        this.onDismiss = clickAction;
        this.viewModel = actionViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CleaningArea cleaningArea = this.area;
                // With a null area nothing is dispatched, but onDismiss still runs, so the
                // caller's dismissal happens either way; both variants behave alike.
                if (cleaningArea != null) {
                    this.viewModel.dispatch(new ZoneDismissed(cleaningArea.id));
                }
                this.onDismiss.invoke();
                return Unit.INSTANCE;
            default:
                CleaningArea cleaningArea2 = this.area;
                if (cleaningArea2 != null) {
                    this.viewModel.dispatch(new ZoneDismissed(cleaningArea2.id));
                }
                this.onDismiss.invoke();
                return Unit.INSTANCE;
        }
    }
}
