package app.account2

/**
 * Sent on the account command channel once a verified account has been emitted
 * (app.verifyemail.HandleVerifyCode), so that collectors see the account first.
 */
data object ScanStatus
