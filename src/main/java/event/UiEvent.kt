package event

/**
 * A screen event handed to a view model, told apart by [kind] (28: the shortcut editor's saved
 * edit has been reported, ui.rename.ResetStateCoroutine).
 */
class UiEvent(val kind: Int)
