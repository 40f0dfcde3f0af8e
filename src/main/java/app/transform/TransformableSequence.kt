package app.transform

/** A lazily iterated sequence of values; the Kotlin [Sequence], under the name this package gives it. */
typealias TransformableSequence<T> = Sequence<T>
