package app.command

/**
 * A command's success among the results that the update-finished effects carry (app.result.CommandResult),
 * as the fridge filter screen (app.filter.ui.FilterViewModel) checks for it; it declares nothing of its own.
 */
interface CommandSuccess : app.logging5.LoggerFactory
