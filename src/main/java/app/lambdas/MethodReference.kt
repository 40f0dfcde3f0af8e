package app.lambdas

import app.sysavan.BaseViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference used as a no-argument callback; [kind] selects the receiver call.
 * Kind 18: the program menu's close button, `viewModel::onCloseButtonClick`.
 */
class MethodReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            else -> (this.receiver as BaseViewModel).onCloseButtonClick()
        }
        return Unit
    }
}
