/*
 * Stops the held coroutine Job when the Compose effect that returned this handler is disposed, so
 * work started by the effect ends with it.
 */
package app.ui.blink;

import androidx.compose.runtime.DisposableEffectResult;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

/**
 * Every kind currently behaves the same: sink.cancel is called with null.
 */
public final class CompletionHandler implements DisposableEffectResult {
    public final int kind;
    public final Job sink;

    public CompletionHandler(Job job, int i) {
        this.kind = i;
        this.sink = job;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                // A null cause cancels the job with a default CancellationException, as
                // kotlinx.coroutines defines for Job.cancel.
                this.sink.cancel((CancellationException) null);
                return;
            case 1:
                this.sink.cancel((CancellationException) null);
                return;
            default:
                this.sink.cancel((CancellationException) null);
                return;
        }
    }
}
