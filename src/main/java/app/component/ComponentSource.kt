package app.component

import app.alerts2.AccountAlert
import buttons.ScreenButtonsState
import data.json.ModelJsonConverter

/** A screen section that supplies its buttons, its account alert and its content model. */
interface ComponentSource {
    /** The buttons at the foot of the section. */
    fun getButtonsState(): ScreenButtonsState

    /** The alert the section shows, or null for none. */
    fun accountAlert(): AccountAlert?

    /** The section's content model. */
    fun modelConverter(): ModelJsonConverter
}
