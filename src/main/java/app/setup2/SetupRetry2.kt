package app.setup2

/** The retry action as a value: runs the current setup step again (a [SetupRetry]; the retry strategies emit it). */
object SetupRetry2 : SetupRetry()
