package injection

import org.koin.core.scope.Scope

/** A dependency container: the Koin [scope] that gives its instances. */
class Container(val scope: Scope)
