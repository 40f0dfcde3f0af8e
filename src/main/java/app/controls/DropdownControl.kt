package app.controls

import app.dropdown.DropdownContent

/** The dropdown of a settings row: its [options], whether it is [readOnly], and what a choice does. */
class DropdownControl(
    val options: DropdownContent,
    val readOnly: Boolean,
    val onOptionSelected: (String) -> Unit,
)
