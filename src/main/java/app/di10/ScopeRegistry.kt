@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di10

import org.koin.core.Koin as HealthState
import androidx.compose.runtime.Composable
import java.util.Collections
import org.koin.compose.currentKoinScope
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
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
        val scope = DependencyScope(rootQualifier, "_root_", true, _koin)
        this.rootScope = scope
        qualifierSet.add(rootQualifier)
        // The scope map is local to init, so only the root scope field keeps the registered scope
        // reachable.
        scopes["_root_"] = scope
    }

    companion object {
        val rootQualifier: QualifierRef = StringQualifier("_root_")

        /** The qualifier of Koin's root scope ("_root_"), under which the app's definitions live. */
        val root: Qualifier get() = rootQualifier

        /** The same as [root], under Koin's own name. */
        val rootScopeQualifier: Qualifier get() = rootQualifier

        /** The root scope of the running Koin container. */
        val rootScope: Scope get() = GlobalContext.get().scopeRegistry.rootScope

        /** The running Koin container. */
        fun current(): Koin = GlobalContext.get()

        /** The Koin scope of the current composition. */
        @Composable
        fun currentScope(): Scope = currentKoinScope()
    }
}
