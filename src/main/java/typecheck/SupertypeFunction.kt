/*
 * Supplies two shared one-argument functions for supertype handling. Kind 0 ignores its argument
 * and yields a SupertypeState holding only the loop error type, while any other kind returns the
 * argument type's string form.
 */
package typecheck

import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils as ErrorTypes
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.types.KotlinType as TypeNode

class SupertypeFunction(
    arity: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? =
        when (this.kind) {
            0 -> SupertypeState(listOf(ErrorTypes.INSTANCE.errorTypeForLoopInSupertypes))
            else -> (argument as TypeNode).toString()
        }

    companion object {
        @JvmField val EMPTY_FACTORY: SupertypeFunction = SupertypeFunction(1, 0)
        @JvmField val TO_STRING: SupertypeFunction = SupertypeFunction(1, 1)
    }
}
