package app.wellbeing.reducer

/**
 * A one-off side effect that the app store's middlewares send to the screens (a snackbar, a
 * dialog, a navigation). It carries no members of its own; each effect class holds its own data.
 */
interface CareStoreEffect
