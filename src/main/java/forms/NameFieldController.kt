package forms

import androidx.compose.ui.focus.FocusRequester

/** The focus of a name field: [focusRequester] moves the focus to the field. */
class NameFieldController {
    val focusRequester: FocusRequester = FocusRequester()
}
