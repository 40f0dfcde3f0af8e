// Stands in for the row dimensions; the merged lambda app.ui.SwitchLambda2 names it here.

package dimens

/** The dimensions of list rows (dp). */
object Dimens {
    const val rowPadding: Float = 16f
}
