package app.sheets

import kotlinx.coroutines.CoroutineScope

/** What the task sheets' callbacks run in: the [scope] their messages are shown from. */
class SheetActions(val scope: CoroutineScope)
