package app.ui10

/**
 * The name some callers give to the facade over Kotlin's `lazy` that the code elsewhere calls
 * app.screens2.LazyFactory (LazyFactory.create(initializer) -> kotlin.lazy(initializer)): one
 * class under two names, so this is an alias of it. Its other members (project ones, such as
 * recordEvent or createLazyItem) belong in that class.
 */
typealias LazyFactory = app.screens2.LazyFactory
