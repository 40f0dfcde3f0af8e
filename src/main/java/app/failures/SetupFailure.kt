package app.failures

import app.errors2.ErrorInfo

/** A setup that ended in [error]: it reads as that error. */
class SetupFailure(val error: ErrorInfo) : ErrorInfo by error
