package core

/**
 * One step of the domain logic of a feature, run with its [P]arameters to give its [R]esult.
 */
fun interface UseCase<in P, out R> {
    suspend operator fun invoke(params: P): R
}
