/*
 * Navigation event with a destination string and a pending needsProcessing flag.
 */
package dorraLio

import dorraLio.TimerScreenEvent as AddLocationScreenKt

data class NavigateTo(val needsProcessing: Boolean, val destination: String) : AddLocationScreenKt()
