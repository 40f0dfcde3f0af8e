package app.ui2

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

// The focus calls of FocusCallbacks under the short names that the compiled Compose members carry
// there. Which Compose member each name stands for no file says (placeholders, CYCLE.md ruling 2):
// f sets the next field to move to, e the previous one; b and c request the focus (c on a tap,
// b when the effect that holds the field starts).

internal fun FocusProperties.f(requester: FocusRequester) {
    next = requester
}

internal fun FocusProperties.e(requester: FocusRequester) {
    previous = requester
}

internal fun FocusRequester.c() {
    requestFocus()
}

internal fun FocusRequester.b() {
    requestFocus()
}
