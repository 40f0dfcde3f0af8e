package app.feed.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/**
 * The composable lambda of [block] kept by [composer] under [key] (the compiled form's
 * rememberComposableLambda, as the feed list's compiled-form code calls it: key, tracked, block,
 * composer), made through compose-runtime's composableLambda, which remembers it the same way.
 */
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda =
    composableLambda(composer, key, tracked, block)
