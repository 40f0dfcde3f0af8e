// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package timer

import kotlin.time.Duration

/** The time left until a delayed start. */
data class RemainingTime(val duration: Duration)
