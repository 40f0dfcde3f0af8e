// Adapter, not library code: the R8-merged form of Koin's root scope holder: `b.a(class, qualifier,
// parameters)` is Scope.get, handed on to the real Koin root scope of the started application.
package pE

import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

class a_2(@JvmField val b: ScopeLookup)

object ScopeLookup {
    @Suppress("UNCHECKED_CAST")
    fun a(clazz: KClass<*>, qualifier: Any?, parameters: Any?): Any =
        GlobalContext.get().scopeRegistry.rootScope.get(clazz, qualifier as Qualifier?, parameters as ParametersDefinition?)
}
