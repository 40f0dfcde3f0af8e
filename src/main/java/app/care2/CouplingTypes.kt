package app.care2

/**
 * The names that app/care2/ApplianceUpdatedByRules and RulesComponentsMapper give the rules
 * engine's coupling types, seen there only as type arguments and an opt-in marker: the components
 * that the rules changed and the signal each one got (the types, no members).
 */
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalCouplingApi

/** A component of an appliance that the rules changed. */
interface Component

/** The value that the rules gave a component. */
interface ConnectivitySignal

/** A component state that the rules read. */
interface CompatibleData
