package calls

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

/**
 * A [caller] of [descriptor], a member whose receiver, parameters or result involve value classes:
 * arguments that are value class instances are passed in their unboxed form (their `unbox-impl`),
 * as the compiled member takes them. [isDefault] tells whether the call is the member's form with
 * default arguments (its mask arguments pass through unchanged).
 */
class ValueClassAwareCaller(
    private val caller: Caller?,
    private val descriptor: CallableMemberDescriptor,
    private val isDefault: Boolean,
) : Caller {
    override fun call(args: Array<*>): Any? {
        val target = caller ?: throw KotlinReflectionInternalError("No caller for $descriptor")
        val unboxed = args.map { arg -> unbox(arg) }.toTypedArray()
        return target.call(unboxed)
    }

    private fun unbox(arg: Any?): Any? {
        val cls = arg?.javaClass ?: return arg
        if (!cls.isAnnotationPresent(JvmInline::class.java)) return arg
        val method = try {
            cls.getDeclaredMethod("unbox-impl")
        } catch (e: NoSuchMethodException) {
            return arg
        }
        return method.invoke(arg)
    }
}
