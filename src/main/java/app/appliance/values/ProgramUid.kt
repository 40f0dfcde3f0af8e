package app.appliance.values

/** A program's uid as the appliance's configuration names it. */
data class ProgramUid(val value: String)

/** A setting's path ("group/name"). */
data class SettingPath(val value: String)
