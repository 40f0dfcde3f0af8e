package app.ui.screen

/** No screen action: the event asks the settings screen for nothing. */
object NoScreenAction : BaseSingleton
