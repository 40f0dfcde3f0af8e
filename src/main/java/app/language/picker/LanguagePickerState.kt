package app.language.picker

import app.robot.RobotState
import wellbeing.RobotLanguage

/** The robot's language picker: the [robot]'s state, the [languages] offered, and what picking one does ([onSelect]). */
class LanguagePickerState(
    val robot: RobotState?,
    val languages: List<RobotLanguage>,
    val onSelect: (RobotLanguage) -> Unit,
)
