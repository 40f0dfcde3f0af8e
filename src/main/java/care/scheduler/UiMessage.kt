package care.scheduler

/** A message the screen shows. */
sealed interface UiMessage {
    /** The generic "something went wrong" message. */
    data object GenericError : UiMessage
}
