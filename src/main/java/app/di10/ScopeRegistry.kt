package app.di10

import org.koin.core.Koin as HealthState
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the root scope under the shared root qualifier; the qualifier set and scope map are
 * concurrent so later registrations may come from any thread.
 */
class ScopeRegistry(_koin: HealthState) {
    val qualifiers: MutableSet<QualifierRef>
    val rootScope: DependencyScope

    init {
        val qualifierSet = Collections.newSetFromMap(ConcurrentHashMap<QualifierRef, Boolean>())
        this.qualifiers = qualifierSet
        val scopes = ConcurrentHashMap<String, DependencyScope>()
        val scope = DependencyScope(rootQualifier, _koin)
        this.rootScope = scope
        qualifierSet.add(rootQualifier)
        // The scope map is local to init, so only the root scope field keeps the registered scope
        // reachable.
        scopes["_root_"] = scope
    }

    companion object {
        val rootQualifier: QualifierRef = QualifierRef()
    }
}
