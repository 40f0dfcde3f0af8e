// Thin adapter, not app code: hands on to the real Koin org.koin.core.definition.BeanDefinition.
// It stands in stubs/ because the app's code builds Koin definitions under this name in several
// files with the four-argument shape of the compiled code (scope qualifier, type, definition,
// kind), where Koin's constructor also takes the named qualifier and the secondary types.
package app.scope

import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

typealias BeanDefinition = org.koin.core.definition.BeanDefinition<Any?>

/** A definition with no named qualifier and no secondary types. */
@Suppress("UNCHECKED_CAST")
fun BeanDefinition(
    scopeQualifier: Qualifier,
    primaryType: KClass<*>,
    definition: Definition<*>,
    kind: Kind,
): BeanDefinition = org.koin.core.definition.BeanDefinition(
    scopeQualifier, primaryType, null, definition as Definition<Any?>, kind, emptyList()
)
