package app.oven.options

/**
 * Opens a cavity's options, as app.oven.widgets.OvenOptionsSection calls it for
 * app.oven2.OvenScreenContent (a type seen only as a parameter, with the one call
 * its section makes).
 */
fun interface OvenOptionsNavigator {
    fun openOptions()
}
