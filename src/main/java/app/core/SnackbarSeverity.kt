package app.core

/**
 * How serious a snackbar effect's message is. The screens map each severity onto the snackbar
 * host's level (app.ui11.PizzaScreen.toSnackbarSeverity: SUCCESS, INFO, WARNING, with no else
 * branch, so these three are all there are); only WARNING gets the warning icon.
 */
enum class SnackbarSeverity {
    SUCCESS,
    INFO,
    WARNING,
}
