/*
 * Info message event with text, an action label, and a needsProcessing flag.
 */
package dorraLio

import dorraLio.TimerScreenEvent as AddLocationScreenKt

data class ShowInfoMessage(val needsProcessing: Boolean, val message: String, val actionLabel: String) : AddLocationScreenKt()
