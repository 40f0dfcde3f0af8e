package usecase

/** The use case failed; [failure] tells why. */
data class Outcome(val failure: Failure) : ActionResult<Nothing>
