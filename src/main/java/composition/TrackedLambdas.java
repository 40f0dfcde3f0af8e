package composition;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Composable lambdas kept across recompositions, in compiled form. */
public final class TrackedLambdas {

    private TrackedLambdas() {
    }

    /** The composable lambda of {@code block} under {@code key}, remembered in {@code composer} (tracked). */
    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
