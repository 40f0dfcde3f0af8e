package app.base

/**
 * The base that app.reducer.ActionReducer extends (no-argument constructor). Its subclasses use no
 * member of it, so it has none.
 */
abstract class BaseCommandHandler
