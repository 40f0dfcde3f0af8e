package app.care.acsnooze;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block that {@link AcSnoozeViewModel} launches when it is built: one run of ApplianceLoader's
 * load (the selected appliance and its snooze options), handed the launch's continuation.
 */
public final class ApplianceLoadJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final AcSnoozeViewModel viewModel;

    public ApplianceLoadJob(AcSnoozeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new ApplianceLoader(viewModel).load(continuation);
    }
}
