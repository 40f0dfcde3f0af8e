package app.wellbeing.reducer

/**
 * An action of the app store: every value dispatched to the store, reduced into a new [State] and
 * handed to the store's middlewares, is one of these. It carries no members of its own; each
 * action class holds its own data.
 */
interface Action2
