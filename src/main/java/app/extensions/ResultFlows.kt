package app.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Each value of this flow turned into a result by [transform]. */
fun <T, R> Flow<T>.mapResult(transform: (T) -> R): Flow<R> = map { transform(it) }
