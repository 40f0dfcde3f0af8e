package app.programs

import app.appliance.display.SettingValue

/** A group of a program task's settings ([id]: the group's id; [settings]: its selected values). */
data class SettingGroup(val id: Int? = null, val settings: List<SettingValue>? = null)
