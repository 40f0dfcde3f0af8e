package cleaning

/**
 * The level of a cleaning option (app.filter.CleaningOption.option), seen only as a cast in
 * app.ui.lambdas.SortComparator, which sorts options by its order; no file names its levels.
 */
enum class CleaningLevel
