package app.snackbar

import app.api.TextKey

/** Show a snackbar with the text of [message] and a button labelled with [buttonKey]. */
class ShowSnackbarEvent(val message: TextKey?, val buttonKey: TextKey?)
