package purchaseerrors

/*
 * What went wrong in the shop's product and pickup point use cases; a core.UseCaseResult.Failure
 * carries it.
 */

/** The call's input (an id, a cart's address, a session) is missing, or the call could not be made. */
object InvalidInputError

/** The service answered with success but gave no data. */
object NoDataError

/** The service answered with success but gave no list. */
object EmptyListError

/** The service answered with a failure. */
object UnknownError
