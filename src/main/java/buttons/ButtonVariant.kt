package buttons

/**
 * A row of [T] items stepped through one at a time: the index shown now, and a move to another
 * index.
 */
interface ButtonVariant<T> {
    fun currentIndex(): Int

    fun moveTo(index: Int)
}
