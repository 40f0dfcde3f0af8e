package app.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Thin adapter over Compose's androidx.compose.runtime.internal.ComposableLambdaKt for the
 * hand-compiled screens, which remember a composable lambda by (key, block, composer): each call
 * hands on to rememberComposableLambda(key, true, block, composer, 54), as the Compose compiler
 * emits it for a tracked lambda.
 */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** The composable lambda remembered under [key] that runs [block]. */
    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /**
     * The same as [rememberLambda], under the name the shape previews call, typed as the
     * (Composer, Int) -> Unit content slot they hand it to.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function2<Composer, Integer, Unit> createLambda(int key, Object block, Composer composer) {
        return (Function2) rememberLambda(key, block, composer);
    }

    /** The same as [rememberLambda], under the name the settings cards call. */
    public static ComposableLambda create(int key, Object block, Composer composer) {
        return rememberLambda(key, block, composer);
    }
}
