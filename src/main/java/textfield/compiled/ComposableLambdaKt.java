package textfield.compiled;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

/**
 * Compose's rememberComposableLambda for Java callers that pass the result into a typed
 * Function3 slot (a decoration box): the library types it as ComposableLambda, whose Function3
 * returns Object where the slot wants Unit; the raw type lets the call compile. The lambda is
 * the library's own.
 */
public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    @SuppressWarnings("rawtypes")
    public static Function3 rememberComposableLambda(int key, boolean tracked, Object block, Composer composer, int changed) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }
}
