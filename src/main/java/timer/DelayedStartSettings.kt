// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package timer

/** A delayed start as set: the delay before the start and before the end (null or 0: none). */
data class DelayedStartSettings(val startDelay: Long? = null, val endDelay: Long? = null)
