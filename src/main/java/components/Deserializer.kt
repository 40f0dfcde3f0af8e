package components

/**
 * A class that reaches the app's Koin container (Koin's KoinComponent), under the name some
 * classes of the app give it.
 */
typealias Deserializer = org.koin.core.component.KoinComponent
