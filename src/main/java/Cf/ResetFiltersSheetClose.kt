package Cf

import androidx.navigation.NavController

/** The close action of the reset-filters sheet (kind 2): closes the sheet while it is shown, else leaves the screen. */
class ResetFiltersSheetClose(
    val isVisible: Boolean,
    val setSheetState: Function1<Any?, Any?>,
    val navController: NavController,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = if (isVisible) setSheetState(false) else navController.popBackStack()
}
