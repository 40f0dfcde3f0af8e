package routineoptions

import app.api.TextKey

/** What a routine's action does. */
enum class RoutineActionType {
    Start,
    Reminder,
}

/** An action a routine may take: its icon's name, its title and its [type]. */
class RoutineActionOption(val icon: String, val title: TextKey, val type: RoutineActionType)
