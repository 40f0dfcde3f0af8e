/*
 * Zero-argument callback whose receiver is either a navigation controller or an
 * OvenCookingViewModel. invoke switches on kind: kind 25 starts an ApplianceDisconnect on that
 * view model through launchOnMain, and every other kind pops the back stack.
 */
package app.feed.ui

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.composables.ApplianceDisconnect
import app.composables.OvenCookingViewModel
import app.coroutines.ViewModelLaunchers.launchOnMain
import kotlin.jvm.internal.AdaptedFunctionReference

// Bound function reference; [kind] selects which receiver call is made.
class ScreenActionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // The receiver's type must match the cast for the kind, or a ClassCastException is
            // thrown. For example, kind 26 falls to else and needs a NavController.
            20, 21, 22, 23, 24 -> (this.receiver as NavHostController).popBackStack()
            25 -> {
                val vm = this.receiver as OvenCookingViewModel
                launchOnMain(vm, ApplianceDisconnect(vm, null))
            }
            27 -> (this.receiver as NavHostController).popBackStack()
            else -> (this.receiver as NavController).popBackStack()
        }
        // The callback has no useful value, so it returns Unit.
        return Unit
    }
}
