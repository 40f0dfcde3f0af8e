package app.purifier

/** A purifier's light mode, as a task's setting takes it (seen only in casts). */
class LightMode

/** A purifier's sleep mode, as a task's setting takes it (seen only in casts). */
class SleepMode

/** A purifier's display mode, as a task's setting takes it (seen only in casts). */
class DisplayMode

/** A purifier's airflow mode, as a task's setting takes it (seen only in casts). */
class AirflowMode
