// Stand-in, not library code: Koin 2.2's marker for classes that use the KoinComponent API,
// which Koin 3 dropped when that API became stable (this build uses Koin 4). The code still
// carries the annotation (app.filter3.HobFilterViewModel); here it only marks and asks no opt-in,
// as the Koin in use asks none for KoinComponent.
package org.koin.core.component

/** Marks a class that resolves its dependencies through [KoinComponent]. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class KoinApiExtension
