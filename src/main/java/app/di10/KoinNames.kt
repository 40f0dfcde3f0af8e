package app.di10

/** A qualifier of a Koin scope, under the name the registry gives it. */
typealias QualifierRef = org.koin.core.qualifier.Qualifier

/** A Koin scope, under the name the registry gives it. */
typealias DependencyScope = org.koin.core.scope.Scope
