package app.camera.snapshot;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block that {@link DetailViewModel} launches in its scope: one run of {@link SnapshotRefresher}
 * (the same run that app.dispatch4.SwitchThunk's kind 2 launches), handed the launch's continuation.
 */
public final class SnapshotRefreshJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final DetailViewModel viewModel;

    public SnapshotRefreshJob(DetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new SnapshotRefresher(viewModel).invoke(continuation);
    }
}
