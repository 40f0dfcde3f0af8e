package app.wellbeing.reducer

/**
 * Sent by a store effect handler (app.errorreport.ErrorReportingModule.retryWithDelay) after a
 * retried command, once its delay is over: the retry is done.
 */
object RetryComplete : Action2
