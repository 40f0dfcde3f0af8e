package app.feed12

import org.koin.core.component.KoinComponent

/**
 * The Koin component that the feed content's lazily resolved services are looked up through; the
 * resolvers ask Koin's global context, and [kind] tells the holders apart.
 */
class ServiceScope(val kind: Int) : KoinComponent
