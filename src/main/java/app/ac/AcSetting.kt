package app.ac

import app.timer.TimerModel

/** A timer setting of an air conditioner, with its [status] (not set, or set). */
open class AcSetting(val status: SettingStatus = SettingStatus.NotSet) : TimerModel()

/** Whether a setting of an air conditioner is set. */
enum class SettingStatus {
    NotSet,
    Set,
}
