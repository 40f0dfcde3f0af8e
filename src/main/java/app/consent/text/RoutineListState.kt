/*
 * Hands out single dependencies from the application's Koin root scope, one lookup per instance.
 * The constructor fixes __bindIndex__, and each call to invoke maps that index to one class and
 * asks the root scope for its definition, so an instance returns the same type on every call.
 * Nothing is cached here: each call repeats the registry lookup, and whether the same object comes
 * back depends on how that class is registered in the root scope.
 */
package app.consent.text

import app.action.ClickAction
import appliance.clean.ApplianceCommandTracker
import app.component.DependencyOwner
import org.koin.core.registry.ScopeRegistry
import app.feed.NotificationFactory
import app.feed.FeedContentProvider
import app.injection.koin
import app.optimistic.ApplianceMapper
import app.optimistic.OptimisticUIResetter
import app.optimistic.OptimisticUITimer
import app.connectivity2.AppContext
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.connectivity2.ScheduledWorkHolder
import app.device.TimeFormatter
import app.viewmodel2.FlowViewModel
import app.websocket.ConnectivityTrigger
import app.flow3.ApplianceRemoval
import app.connectivity.ErrorActionResolver
import app.connectivity.RetryProvisioningStore

/**
 * Resolves a dependency from the root scope; [__bindIndex__] selects which one.
 */
class RoutineListState(
    args: DependencyOwner,
    @JvmField val __bindIndex__: Int,
) : ClickAction {

    /**
     * Casts the global koin's scopeRegistry to ScopeRegistry on every call, then resolves by class
     * from rootScope with a null qualifier and null parameters, so only unqualified definitions
     * can match. Several indices map to the same class: LabelResolver is looked up at 0, 1, 3, 4,
     * 16, 23 and 27, and ScheduledWorkHolder at 2, 7, 22 and 28. Renumbering or removing a branch
     * therefore changes what every caller holding that index receives.
     */
    override fun invoke(): Any? = when (__bindIndex__) {
        // Index 0 gives a LabelResolver; if the root scope has no definition for the class, the
        // Koin lookup fails with an exception rather than returning null.
        0 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(LabelResolver::class, null, null)
        1 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(LabelResolver::class, null, null)
        2 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(ScheduledWorkHolder::class, null, null)
        3 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(LabelResolver::class, null, null)
        4 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(LabelResolver::class, null, null)
        5 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(TimeFormatter::class, null, null)
        6 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(FeedContentProvider::class, null, null)
        7 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(ScheduledWorkHolder::class, null, null)
        8 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(FlowViewModel::class, null, null)
        9 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(OptimisticUITimer::class, null, null)
        10 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(OptimisticUIResetter::class, null, null)
        11 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(ApplianceMapper::class, null, null)
        12 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(DatadogLogger::class, null, null)
        13 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(ApplianceCommandTracker::class, null, null)
        14 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(ConnectivityTrigger::class, null, null)
        15 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(ApplianceCommandTracker::class, null, null)
        16 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(LabelResolver::class, null, null)
        17 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(ApplianceRemoval::class, null, null)
        18 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(NotificationFactory::class, null, null)
        19 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(TimeFormatter::class, null, null)
        20 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(AppContext::class, null, null)
        21 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(RetryProvisioningStore::class, null, null)
        22 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(ScheduledWorkHolder::class, null, null)
        23 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(LabelResolver::class, null, null)
        24 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(FeatureToggleManager::class, null, null)
        25 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(FeatureToggleManager::class, null, null)
        26 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(ErrorActionResolver::class, null, null)
        27 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(LabelResolver::class, null, null)
        // Index 28 and the else branch both give ScheduledWorkHolder, so any out-of-range index,
        // including a negative one or 29, resolves ScheduledWorkHolder rather than failing.
        28 -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(ScheduledWorkHolder::class, null, null)
        else -> (koin.scopeRegistry as ScopeRegistry).rootScope.get(ScheduledWorkHolder::class, null, null)
    }
}
