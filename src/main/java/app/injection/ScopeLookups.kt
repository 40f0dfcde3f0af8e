package app.injection

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Koin's Scope.get(clazz, qualifier, parameters) under the short name that compiled composables call. */
fun <T : Any> Scope.a(clazz: KClass<T>, qualifier: Qualifier?, parameters: ParametersDefinition?): T =
    get(clazz, qualifier, parameters)
