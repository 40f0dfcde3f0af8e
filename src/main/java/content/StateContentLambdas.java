package content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import app.ui11.MapScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import state.MapScreenState;
import viewmodels.MapViewModel;

/**
 * A screen's content drawn from its collected state, in its compiled form (a Function2 of the
 * Composer and the changed flags): kind 18 is the robot map screen's content, the map with its
 * confirmation dialog, for the state's current value.
 */
public final class StateContentLambdas implements Function2<Composer, Integer, Unit> {
    private final int kind;
    private final State<?> state;
    private final Object viewModel;

    public StateContentLambdas(int kind, State<?> state, Object viewModel) {
        this.kind = kind;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 18:
                MapScreenKt.MapAlertScreen((MapScreenState) state.getValue(), (MapViewModel) viewModel, composer, 0);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
