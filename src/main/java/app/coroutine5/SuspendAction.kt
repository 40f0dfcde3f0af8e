package app.coroutine5

import app.verifyemail.VerifyCodeWarningWithActionEffect

/**
 * A handler that may suspend, called with a warning that offers an action (its text and the
 * action's text); the suspending counterpart of [ClickAction2].
 */
typealias SuspendAction = suspend (VerifyCodeWarningWithActionEffect) -> Unit
