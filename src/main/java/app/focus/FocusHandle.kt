package app.focus

import androidx.compose.ui.focus.FocusRequester

/** Moves the focus to the field it is attached to. */
class FocusHandle(val requester: FocusRequester = FocusRequester())
