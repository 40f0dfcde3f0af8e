package app.language.actions

import app.language.picker.LanguagePickerState
import wellbeing.RobotLanguage

/** Picks [language] in [picker] (kind 17: a row of the robot's language list). */
class LanguageSelectAction(
    private val kind: Int,
    private val picker: LanguagePickerState,
    private val language: RobotLanguage,
) : () -> Unit {
    override fun invoke() = picker.onSelect(language)
}
