package backnav

import androidx.navigation.NavController

/** A screen's back action: [onBack] where the screen gives one, else one step back in [navController]. */
class BackPress(
    private val onBack: (() -> Unit)?,
    private val navController: NavController?,
) : () -> Unit {
    override fun invoke() {
        if (onBack != null) onBack.invoke() else navController?.popBackStack()
    }
}
