package app.composition

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Compose's composableLambda (the restartable, tracked lambda the compiler makes of a composable
 * block), under the argument order its callers here use: key, block, composer. Hands on to the
 * runtime's own function.
 */
fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
    androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
