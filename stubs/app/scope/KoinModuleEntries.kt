// Thin adapter over Koin 4 (io.insert-koin:koin-core), beside KoinDefinitions.kt: the type of the
// entries that the program's hand-compiled Koin modules (app/di6/DispatchingLambda ...) add to a
// module (`val entry: ModuleEntry = ModuleEntry(beanDefinition, 0)`): Koin's InstanceFactory, the
// factory or single instance factory that KoinDefinitions' ModuleEntry / ModuleSingleEntry make.
package app.scope

import org.koin.core.instance.InstanceFactory

/** A factory entry of a module: Koin's instance factory. */
typealias ModuleEntry = InstanceFactory<*>

/** A single entry of a module: Koin's instance factory as well. */
typealias ModuleSingleEntry = InstanceFactory<*>
