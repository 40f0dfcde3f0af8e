package app.camera.snapshot

/** A page's state under the name the food library screen gives it. */
typealias UiState = PageState

/** The loaded page state under the name the food library screen gives it. */
typealias LoadedState = Loaded
