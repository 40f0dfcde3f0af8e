package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] in the composition of [composer]. The hand-compiled screens pass their Composer
 * and changed flags explicitly; a composable lambda compiles to a Function2 of both, so it is
 * invoked with them here.
 */
@Suppress("UNCHECKED_CAST")
fun composeInline(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
}

/** Draws [content] when it is a composable lambda object of no parameter (Function2 of a Composer and changed flags). */
@Suppress("UNCHECKED_CAST")
fun invokeContent(content: Any?, composer: Composer, changed: Int) {
    if (content is Function2<*, *, *>) (content as Function2<Composer, Int, Any?>).invoke(composer, changed)
}

/**
 * Draws [content] when it is a composable lambda object of one parameter (Function3 of [scope], a
 * Composer and changed flags). A composableLambda wrapper answers to every arity, so callers whose
 * slot takes no parameter use the form without [scope].
 */
@Suppress("UNCHECKED_CAST")
fun invokeContent(content: Any?, scope: Any?, composer: Composer, changed: Int) {
    when (content) {
        is Function3<*, *, *, *> -> (content as Function3<Any?, Composer, Int, Any?>).invoke(scope, composer, changed)
        is Function2<*, *, *> -> (content as Function2<Composer, Int, Any?>).invoke(composer, changed)
    }
}
