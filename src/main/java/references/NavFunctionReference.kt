package references

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A reference to a no-argument function of [receiver] (by [name], e.g. NavController's
 * "popBackStack"), as the compiled screens build it: calling it calls that function.
 */
class NavFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        val target = boundReceiver ?: return null
        return target.javaClass.methods.firstOrNull { it.name == name && it.parameterCount == 0 }?.invoke(target)
    }
}
