/*
 * The push settings state: the loaded notification group settings and a flag for a settings load
 * in progress.
 */
package app.notification

import app.wellbeing.reducer.State

data class PushSettingState(
    val notificationGroupSetting: List<Any>,
    val loadSettingProgress: Boolean
) : State
