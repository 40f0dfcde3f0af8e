package app.feedback5

/**
 * Single shared result meaning a click needs no follow-up.
 */
object NoAction : FeedbackEvent()

/** The result of a click that gives no feedback: [NoAction]. */
typealias NoFeedback = NoAction
