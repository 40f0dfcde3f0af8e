package app.flow12

/**
 * A use case run with its [A] arguments; it answers a [Success] holding a value of type [R] or a
 * [Failure] holding the error.
 */
interface UseCase<out R, in A> {
    suspend operator fun invoke(argument: A): OptionalValue
}
