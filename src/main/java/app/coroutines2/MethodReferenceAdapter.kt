package app.coroutines2

import androidx.navigation.NavController
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Bound function reference adapted to a no-argument callback (its target's result is dropped);
 * [kind] selects the receiver call. Kind 19: the menu screen's back action,
 * `navController::popBackStack`.
 */
class MethodReferenceAdapter(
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
            else -> (this.receiver as NavController).popBackStack()
        }
        return Unit
    }
}
