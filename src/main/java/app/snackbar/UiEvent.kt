package app.snackbar

import app.wellbeing.reducer.CareStoreEffect

/** A one-off event for the screen (show progress, go back ...): the store's effects, under the name the screens' handlers use. */
typealias UiEvent = CareStoreEffect
