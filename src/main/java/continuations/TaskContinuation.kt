package continuations

import kotlin.coroutines.Continuation

/**
 * The continuation a suspend block resumes when it ends (the completion handed to a suspend
 * lambda); its value is untyped.
 */
typealias TaskContinuation = Continuation<Any?>
