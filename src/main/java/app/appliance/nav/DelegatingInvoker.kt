/*
 * A function reference whose invoke branches on selector. Selector 9 treats the receiver as a
 * SessionViewModel and launches TimerSync for it through launchInScope. Any other selector pops
 * the receiver's NavController back stack, so the receiver's type must match the selector.
 */
package app.appliance.nav

import androidx.navigation.NavController
import app.fan.SessionViewModel
import app.fan.TimerSync
import app.coroutines.launchInScope
import kotlin.jvm.internal.AdaptedFunctionReference

class DelegatingInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    () -> Any? {

    override fun invoke() {
        when (selector) {
            9 -> {
                val viewModel = receiver as SessionViewModel
                launchInScope(viewModel, TimerSync(viewModel))
            }
            else -> {
                (receiver as NavController).popBackStack()
            }
        }
    }
}
