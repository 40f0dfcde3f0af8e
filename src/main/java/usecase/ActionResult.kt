package usecase

/**
 * What a use case answers: [ResultState] with its value, or [Outcome] with the failure.
 */
sealed interface ActionResult<out T>
