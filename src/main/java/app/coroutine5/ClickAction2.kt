package app.coroutine5

import app.verifyemail.VerifyCodeWarningEffect

/**
 * [ClickAction] in the shape the warning collectors take it: called with the warning to show
 * (a Function1 in the compiled form).
 */
typealias ClickAction2 = (VerifyCodeWarningEffect) -> Unit
