package app.references

import androidx.navigation.NavController

/**
 * A function reference to `navController::popBackStack` in its compiled form (the receiver, its
 * class, the name and signature and the flags of the reference); calling it goes back.
 */
class PopBackStackReference(
    private val arity: Int,
    private val navController: NavController,
    private val owner: Class<*>,
    private val name: String,
    private val signature: String,
    private val flags: Int,
    private val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean = navController.popBackStack()
}
