package context

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine context of [left] followed by [element]: kotlin's own CombinedContext(left, element)
 * (internal in kotlin-stdlib, reached through the build's friend path), under the name and argument
 * order that the merged definitions (app.di.definitions.DefinitionDispatcher kind 15, the fold of
 * CoroutineContext.plus) call.
 */
fun LinkedContext(element: CoroutineContext.Element, left: CoroutineContext): CoroutineContext = CombinedContext(left, element)
