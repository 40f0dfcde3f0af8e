@file:JvmName("DefaultValues")
package app.helpers

import app.scope.DependencyScope

/**
 * The default step of a model created in [scope] from [target] and [source]: the first one (0),
 * whatever the models hold.
 */
fun defaultValues(scope: DependencyScope, target: Any, source: Any): Int = 0
