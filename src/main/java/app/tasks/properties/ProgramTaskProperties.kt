package app.tasks.properties

import app.programs.SettingGroup

/** The settings of a program task: its setting groups. */
data class ProgramTaskProperties(val settingGroups: List<SettingGroup> = emptyList())
