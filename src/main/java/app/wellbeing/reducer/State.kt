package app.wellbeing.reducer

/**
 * A state held by the app store: the whole app state and each of its slices. It carries no members
 * of its own; each state class holds its own fields.
 */
interface State
