/*
 * Maps each element of source through transformer, with iteration handled by a
 * TransformingIterator.
 */
package app.transform

internal class TransformingSequence<T, R>(
    @JvmField val source: TransformableSequence<T>,
    @JvmField val transformer: (T) -> R
) : TransformableSequence<R> {
    override fun iterator(): Iterator<R> = TransformingIterator(this)
}
