package app.coroutine.timed;

import app.actions2.ActionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The robot's first-run commands ({@link ComposeDestinations} routes 6 and 7): [kind] 0 sends the
 * explore command (map the home), 1 and 2 the start of a cleaning, for the robot [applianceId]. The
 * same commands as {@link TimerAndFilterAction}'s cases 0 to 2, which send them.
 */
public final class ApplianceStateUpdate implements Function0<Object> {
    public final ActionViewModel viewModel;
    public final String applianceId;
    public final int kind;

    public ApplianceStateUpdate(ActionViewModel viewModel, String applianceId, int kind) {
        this.viewModel = viewModel;
        this.applianceId = applianceId;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new TimerAndFilterAction(viewModel, applianceId, kind).invoke();
    }
}
