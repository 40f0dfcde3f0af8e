package usecase

/**
 * A use case: runs once per [invoke] with its request and answers with the result or the failure.
 */
interface SuspendAction<in P, out R> {
    suspend operator fun invoke(request: P): ActionResult<R>
}
