package app.ui.screens

import androidx.compose.runtime.Composer

/** A settings row with a toggle, in the form in which the written-out screen bodies call it. */
object ToggleRows {
    /** [title] and a toggle that is on when [isOn]; a tap hands the new value to [onChange] (drawn as a switch row). */
    fun toggleRow(title: String, isOn: Boolean, onChange: Function1<*, *>, composer: Composer, changed: Int) {
        SwitchRows.switchRow(title, isOn, onChange, composer, changed)
    }
}
