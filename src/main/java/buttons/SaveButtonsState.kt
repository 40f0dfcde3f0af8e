package buttons

import zones.ZoneDraft

/**
 * One item of a robot's list (wellbeing.ListItemState.items) as its detail screen and its Save /
 * Keep Learning buttons see it: [key] its id, [title] its name, with the zone values it carries.
 */
class SaveButtonsState(
    val key: String? = null,
    val title: String? = null,
    name: String? = null,
    value: Float = 0f,
    count: Int = 0,
) : ZoneDraft(name, value, count)
