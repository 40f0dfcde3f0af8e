// Thin adapter: androidx.compose.runtime.internal.ComposableLambdaImpl (a composable lambda with its
// group key), built in the (block, key, tracked) order the activities call it by, for
// d.ActivityContentHelper.setContent.
package G0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2<Composer, Integer, Unit> {
    private final ComposableLambdaImpl lambda;

    public ComposableWrapper(Object block, int key, boolean tracked) {
        this.lambda = new ComposableLambdaImpl(key, tracked, block);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        lambda.invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }
}
