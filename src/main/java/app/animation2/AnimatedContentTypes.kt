package app.animation2

// The names AnimatedContentLambda (AnimatedContent's item body, Compose animation 1.7) gives the
// library's own scopes, which are internal to that library and reached as a friend module.

/** AnimatedContent's transition scope, which keeps each shown item's target size. */
internal typealias AnimatedContentRootScope = androidx.compose.animation.AnimatedContentTransitionScopeImpl<Any?>

/** The visibility scope of one AnimatedContent item. */
internal typealias AnimatedVisibilityScopeImpl = androidx.compose.animation.AnimatedVisibilityScopeImpl

/** The content scope that one AnimatedContent item hands its content. */
internal typealias ContentScope = androidx.compose.animation.AnimatedContentScope

/**
 * The item's content scope over its visibility scope: the library's own AnimatedContentScopeImpl,
 * which is private to its file (and AnimatedContentScope sealed), so it is built through its
 * constructor, resolved once.
 */
internal fun ContentScope(
    animatedVisibilityScope: androidx.compose.animation.AnimatedVisibilityScope,
): androidx.compose.animation.AnimatedContentScope =
    contentScopeConstructor.newInstance(animatedVisibilityScope) as androidx.compose.animation.AnimatedContentScope

private val contentScopeConstructor: java.lang.reflect.Constructor<*> by lazy {
    Class.forName("androidx.compose.animation.AnimatedContentScopeImpl")
        .getDeclaredConstructor(androidx.compose.animation.AnimatedVisibilityScope::class.java)
        .apply { isAccessible = true }
}
