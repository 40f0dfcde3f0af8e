package app.assist.refs

import app.nortevio.WelveViaLoadSettingsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to a no-argument function of [receiver] (as the compiler writes
 * `receiver::name`); [kind] picks the call: 4 the assisted cooking intro's get-started click (the
 * receiver is that screen's action, run as it is), 5 the navigation steps' reload (the settings
 * are loaded again unless a load is running).
 */
class BoundReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            4 -> (boundReceiver as () -> Any?).invoke()
            5 -> (boundReceiver as WelveViaLoadSettingsViewModel).loadSettingsIfIdle()
            else -> Unit
        }
        return Unit
    }
}
