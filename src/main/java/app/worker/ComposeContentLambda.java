/*
 * Recomposition callback that re-calls ScreenContent.ProgressSection with the captured mode,
 * count, timeout and deadline. It adds the stored change flags with their lowest bit set, passed
 * through updateChangedFlags.
 */
package app.worker;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.ui11.ScreenContent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeContentLambda implements Function2 {

    public final int count;
    public final int flags;
    public final int mode;
    public final long deadline;
    public final long timeout;

    /**
     * The constructor order is mode, count, flags, timeout, deadline, but ProgressSection receives
     * timeout before deadline and the flags after the Composer.
     */
    public ComposeContentLambda(int mode, int count, int flags, long timeout, long deadline) {
        this.mode = mode;
        this.count = count;
        this.timeout = timeout;
        this.deadline = deadline;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ScreenContent.ProgressSection(this.mode, this.count, this.timeout, this.deadline, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
