/*
 * Immutable UI state of the expanded boost screen, which BoostViewModel replaces with copies on
 * each change.
 */
package app.boost

import app.coldstorage.BoostMode
import kotlin.time.Duration

data class BoostExpandedViewState(val progress: Boolean, val selectedBoostModeType: BoostMode, val isSelectedBoostModeRunning: Boolean, val hasBothCavities: Boolean, val maxBoostModeTime: Duration, val isDialogVisible: Boolean)
