package app.core

/** The screens' handle on the app store (its state and its dispatch): the app's action view model. */
typealias AppDispatcher = app.actions2.ActionViewModel
