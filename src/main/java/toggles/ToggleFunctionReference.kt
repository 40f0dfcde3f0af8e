package toggles

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A reference to a one-argument switch function of [receiver] (by [name], e.g. "switchRestMode"),
 * as the compiled screens build it: calling it with the new value calls that function.
 */
class ToggleFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val target = boundReceiver ?: return Unit
        target.javaClass.methods.firstOrNull { it.name == name && it.parameterCount == 1 }?.invoke(target, value)
        return Unit
    }
}
