package app.care.dryer

import app.api.Keys
import app.api.TextKey
import app.elneto.WaterHardness
import app.program.ProgramId
import app.task.TaskItem
import program.SteamLevel

/* What StateMapper reads of the program ids, steam levels, tasks and levels, under the names it reads them by. */

/** The program's id as the appliance reports it. */
internal val ProgramId.key: String get() = name

/** The values of the steam option that set a steam level, from the lowest to the highest. */
internal val SteamLevel.Companion.optionValues: List<String>
    get() = listOf(SteamLevel.STEAM_MIN, SteamLevel.STEAM_MED, SteamLevel.STEAM_MAX).map { it.id() }

/** The task's id; null for a task not saved yet. */
internal val TaskItem.id: String? get() = taskId

/** The title key of a level without a text of its own: its name (a placeholder). */
internal val WaterHardness.title: TextKey get() = Keys.of(name)

/** The description key of a level without a text of its own: its name with "_Desc" (placeholder). */
internal val WaterHardness.description: TextKey get() = Keys.of(name + "_Desc")

/** The icon of a level without one of its own: the first dryness level's icon, as HARD shows. */
internal val WaterHardness.imageResource: String get() = "iconDrynessLevel1"
