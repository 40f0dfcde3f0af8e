package app.transform

/**
 * Iterator of a [TransformingSequence]: walks the source sequence and hands out each element
 * through the sequence's transformer, one at a time as [next] is called.
 */
internal class TransformingIterator<T, R>(private val sequence: TransformingSequence<T, R>) : Iterator<R> {
    private val source: Iterator<T> = sequence.source.iterator()

    override fun hasNext(): Boolean = source.hasNext()

    override fun next(): R = sequence.transformer(source.next())
}
