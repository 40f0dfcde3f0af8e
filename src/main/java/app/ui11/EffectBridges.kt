package app.ui11

import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

/**
 * [androidx.compose.runtime.LaunchedEffect] for an effect written as a compiled suspend lambda (a
 * SuspendLambda implementing Function2 of the scope and the continuation).
 */
@Composable
fun LaunchedEffect(key1: Any?, key2: Any?, block: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST")
    val effect = block as suspend CoroutineScope.() -> Unit
    androidx.compose.runtime.LaunchedEffect(key1, key2, effect)
}

/** [LaunchedEffect] with one key, for an effect written as a compiled suspend lambda. */
@Composable
fun LaunchedEffect(key1: Any?, block: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST")
    val effect = block as suspend CoroutineScope.() -> Unit
    androidx.compose.runtime.LaunchedEffect(key1, effect)
}
