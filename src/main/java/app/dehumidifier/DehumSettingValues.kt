package app.dehumidifier

/** The child lock setting of a dehumidifier task (app.cooking.ui.SettingUpdateAction kind 9). */
enum class ChildLockStatus { On, Off }

/** The tank-full alert setting of a dehumidifier task (app.cooking.ui.SettingUpdateAction kind 8). */
enum class TankFullStatus { ON, OFF }

/** The tank setting of a dehumidifier task (app.cooking.ui.SettingUpdateAction kind 10). */
enum class TankStatus { On, Off }

/** A dehumidifier mode, as a task's setting takes it (seen only in casts). */
class DehumMode

/** A dehumidifier fan speed, as a task's setting takes it (seen only in casts). */
class DehumFanSpeed
