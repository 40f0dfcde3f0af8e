package app.ui2

import androidx.compose.ui.focus.FocusRequester

// The focus call of FocusCallbacks (variant 3 and the last one, when the effect that holds the
// field starts) under the short name that the compiled Compose member carries there. Which
// FocusRequester member b stands for no file settles (a placeholder: requestFocus, perhaps freeFocus).

internal fun FocusRequester.b() {
    requestFocus()
}
