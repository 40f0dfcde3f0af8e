package channel

/** What a store effect answers when the action is none of its own: nothing to run. */
object NoOp
