@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("UNCHECKED_CAST")

// Thin adapter over Koin 4 (io.insert-koin:koin-core): the program's hand-compiled Koin modules
// (app/di6/DispatchingLambda, app/di5/AppModules, app/platform/Registry, app/module/AppModule,
// app/scheduler/info/SemanticsMapper, analytics/AnalyticsModule ...) build their definitions the
// way the compiled `module { factory { } single { } }` DSL does: BeanDefinition(scope qualifier,
// class, definition, kind), wrapped in an instance factory that is added to the module. These
// hand on to org.koin.core.definition.BeanDefinition, FactoryInstanceFactory /
// SingleInstanceFactory and Module.indexPrimaryType unchanged; app.scope.ServiceScope is Koin's
// Kind under the program's name. Module.createdAtStart reads the module's own eager flag, which
// Koin 4.0.2 keeps as `@PublishedApi internal val _createdAtStart` with no public getter (the
// compiled `single { }` DSL reads it inline): it hands on to that member unchanged.
package app.scope

import kotlin.reflect.KClass
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier

/** A Koin bean definition, under the name the modules give it. */
typealias BeanDefinition = org.koin.core.definition.BeanDefinition<*>

/**
 * Koin's BeanDefinition(scopeQualifier, primaryType, qualifier = null, definition, kind, no
 * secondary types); [kind] is the program's ServiceScope (Singleton, Factory, Scoped: Koin's [Kind]
 * constants under the same names).
 */
fun BeanDefinition(scopeQualifier: Qualifier, primaryType: KClass<*>, definition: Function2<*, *, *>, kind: Enum<*>): BeanDefinition =
    BeanDefinition(scopeQualifier, primaryType, definition, Kind.valueOf(kind.name))

/** The same, with Koin's own [Kind]. */
fun BeanDefinition(scopeQualifier: Qualifier, primaryType: KClass<*>, definition: Function2<*, *, *>, kind: Kind): BeanDefinition =
    org.koin.core.definition.BeanDefinition(
        scopeQualifier,
        primaryType as KClass<Any>,
        null,
        definition as Definition<Any>,
        kind,
        emptyList(),
    )

/** A factory entry of [definition]: a new instance on each lookup (the int is the compiler's merge id). */
fun ModuleEntry(definition: BeanDefinition, id: Int): InstanceFactory<*> =
    FactoryInstanceFactory(definition as org.koin.core.definition.BeanDefinition<Any>)

/** A single entry of [definition]: one instance for the container (the int is the compiler's merge id). */
fun ModuleSingleEntry(definition: BeanDefinition, id: Int): InstanceFactory<*> =
    SingleInstanceFactory(definition as org.koin.core.definition.BeanDefinition<Any>)

/** Adds [factory] to the module under its primary type (Koin's indexPrimaryType), and returns it. */
fun Module.add(factory: InstanceFactory<*>): InstanceFactory<*> {
    indexPrimaryType(factory)
    return factory
}

/**
 * Whether the module was made with createdAtStart = true (Koin's Module(_createdAtStart)): its
 * singletons then go on the eager list (Module.prepareForCreationAtStart / eagerInstances).
 */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
val Module.createdAtStart: Boolean
    get() = _createdAtStart
