/*
 * Builds Koin definitions: one instance of this class acts as the factory for one binding,
 * receiving the resolving Scope and the DefinitionParameters and returning the object chosen by
 * __bindIndex__. Constructor arguments are pulled from the same scope by class, so building one
 * object can trigger the definitions of its dependencies first. For example, index 22 needs
 * StateApi, which index 1 builds, and RequestExecutor, which index 26 builds from
 * DispatcherProvider, HeaderProvider, ConnectionState, Storage and TimeSource. Many indices build
 * argument-free holders that index 13 then gathers into one coordinator.
 */
package app.di

import kotlin.jvm.functions.Function2
import app.cache.CacheReader
import app.config.ConfigRepository
import app.config.remote.ConfigApi
import app.connectivity2.AppContext
import app.connectivity2.ConnectionMonitor
import app.connectivity2.ConnectivityRepository
import app.connectivity2.DatadogLogger
import app.config8.DispatcherProvider
import app.connectivity2.ErrorReporter
import app.connectivity2.EventTracker
import app.connectivity2.FeatureToggleManager
import app.connectivity2.HeaderProvider
import app.connectivity2.InMemoryStore
import app.connectivity2.ScheduledWorkHolder
import app.connectivity2.StatusPublisher
import app.core.AppStateCoordinator
import app.core.HandlerRegistry
import app.detail.DetailApi
import app.detail.DetailRepository
import app.dialogs.DialogState
import app.events.EventBuffer
import app.format.ResultFormatter
import app.handler.Handler
import localization.Localizer
import app.mapping.CommandMapper
import app.navigation.NavigationState
import app.network.ServiceCreator
import app.notification.NotificationState
import app.parameter.DefinitionParameters
import app.platform.ConnectionState
import app.platform.Storage
import app.platform.TimeSource
import app.preference.PreferenceHandler
import app.preference.PreferenceState
import app.preference.local.PreferenceStore
import app.processing.ActionHandler
import app.processing.ActionQueue
import app.request.RequestExecutor
import app.rules.RuleEvaluator
import app.schedule.ScheduleHandler
import app.schedule.ScheduleRegistry
import app.schedule.data.ScheduleRepository
import app.schedule.remote.ScheduleApi
import org.koin.core.scope.Scope
import app.state.StateCache
import app.state.StateHandler
import app.state.StateHolder
import app.state.StateStore
import app.state.data.StateRepository
import app.state.remote.StateApi
import app.task.TaskFactory
import app.tracking.TrackingState
import app.update.UpdateHandler
import app.update.UpdateTracker
import app.update.check.UpdateChecker
import app.update.data.UpdateRepository
import app.update.download.UpdateDownloader
import app.update.remote.UpdateApi
import app.util.ListUtils

/**
 * Module definitions; [__bindIndex__] selects which dependency is built from the scope.
 */
class ModuleDefinitions(
    @JvmField val __bindIndex__: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Expects the resolving scope as o and the definition parameters as o1. The index is read on
     * each call, so one instance always builds the same kind of object, and every scope.get inside
     * resolves with a null qualifier and no parameters.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        // Both casts throw ClassCastException when invoked with other argument types; params is
        // read only by index 9, and every other branch ignores it.
        val scope = o as Scope
        val params = o1 as DefinitionParameters
        return when (__bindIndex__) {
            // Index 0 pairs ServiceCreator, which also feeds the Api classes at 1, 2, 4, 5 and 6,
            // with RequestExecutor.
            0 -> ConnectivityRepository(
                scope.get<ServiceCreator>(ServiceCreator::class, null, null),
                scope.get<RequestExecutor>(RequestExecutor::class, null, null),
            )
            1 -> StateApi(scope.get<ServiceCreator>(ServiceCreator::class, null, null))
            2 -> DetailApi(scope.get<ServiceCreator>(ServiceCreator::class, null, null))
            3 -> InMemoryStore()
            4 -> UpdateApi(scope.get<ServiceCreator>(ServiceCreator::class, null, null))
            // ScheduleApi is the only Api built here that takes more than ServiceCreator: it also
            // resolves ScheduledWorkHolder and AppContext, and its constructor order puts
            // ServiceCreator second.
            5 -> ScheduleApi(
                scope.get<ScheduledWorkHolder>(ScheduledWorkHolder::class, null, null),
                scope.get<ServiceCreator>(ServiceCreator::class, null, null),
                scope.get<AppContext>(AppContext::class, null, null),
            )
            6 -> ConfigApi(scope.get<ServiceCreator>(ServiceCreator::class, null, null))
            // Builds a seven-handler list in the array's order: UpdateHandler twice and
            // ActionHandler three times, each through a different constructor signature, plus
            // StateHandler, ScheduleHandler and PreferenceHandler. Each scope.get runs while the
            // list is built, so every dependency of all seven handlers must resolve for this
            // binding to succeed. The trailing 1 passed to the third ActionHandler is forwarded as
            // is.
            7 -> ListUtils.of(
                arrayOf<Handler>(
                    UpdateHandler(),
                    ActionHandler(
                        scope.get<RequestExecutor>(RequestExecutor::class, null, null),
                        scope.get<StatusPublisher>(StatusPublisher::class, null, null),
                        scope.get<ConnectionMonitor>(ConnectionMonitor::class, null, null),
                        scope.get<EventTracker>(EventTracker::class, null, null),
                    ),
                    StateHandler(
                        scope.get<StateRepository>(StateRepository::class, null, null),
                        scope.get<RequestExecutor>(RequestExecutor::class, null, null),
                        scope.get<EventTracker>(EventTracker::class, null, null),
                        scope.get<Localizer>(Localizer::class, null, null),
                        scope.get<FeatureToggleManager>(FeatureToggleManager::class, null, null),
                        scope.get<AppContext>(AppContext::class, null, null),
                        scope.get<DetailRepository>(DetailRepository::class, null, null),
                    ),
                    ScheduleHandler(
                        scope.get<RequestExecutor>(RequestExecutor::class, null, null),
                        scope.get<ScheduleRepository>(ScheduleRepository::class, null, null),
                        scope.get<RuleEvaluator>(RuleEvaluator::class, null, null),
                        scope.get<EventTracker>(EventTracker::class, null, null),
                        scope.get<ErrorReporter>(ErrorReporter::class, null, null),
                        scope.get<CommandMapper>(CommandMapper::class, null, null),
                        scope.get<ResultFormatter>(ResultFormatter::class, null, null),
                        scope.get<ScheduledWorkHolder>(ScheduledWorkHolder::class, null, null),
                        scope.get<FeatureToggleManager>(FeatureToggleManager::class, null, null),
                    ),
                    ActionHandler(
                        scope.get<CacheReader>(CacheReader::class, null, null),
                        scope.get<EventTracker>(EventTracker::class, null, null),
                        scope.get<ErrorReporter>(ErrorReporter::class, null, null),
                        scope.get<ScheduledWorkHolder>(ScheduledWorkHolder::class, null, null),
                    ),
                    PreferenceHandler(
                        scope.get<PreferenceStore>(PreferenceStore::class, null, null),
                        scope.get<AppContext>(AppContext::class, null, null),
                        scope.get<EventTracker>(EventTracker::class, null, null),
                    ),
                    UpdateHandler(
                        scope.get<UpdateChecker>(UpdateChecker::class, null, null),
                        scope.get<UpdateDownloader>(UpdateDownloader::class, null, null),
                        scope.get<UpdateRepository>(UpdateRepository::class, null, null),
                    ),
                    ActionHandler(
                        scope.get<ScheduleRepository>(ScheduleRepository::class, null, null),
                        scope.get<DatadogLogger>(DatadogLogger::class, null, null),
                        scope.get<EventTracker>(EventTracker::class, null, null),
                        scope.get<TaskFactory>(TaskFactory::class, null, null),
                        1,
                    ),
                )
            )
            // Looks the list up by List::class only; the element type Handler is erased at
            // runtime, so this matches whatever unqualified definition is registered for List, and
            // indices 7 and 9 both produce lists.
            8 -> HandlerRegistry(scope.get<List<Handler>>(List::class, null, null))
            // Delegates to HandlerListFactory with the same scope and params and casts the result
            // to List<*>, which throws ClassCastException if it returns anything else.
            9 -> HandlerListFactory.invoke(scope, params) as List<*>
            10 -> EventBuffer()
            11 -> StateCache()
            12 -> TrackingState()
            // Resolves eleven state holders, most of which are built argument-free by indices 10,
            // 12 and 14 to 21; StateStore is the one holder not built in this class, and
            // StateCache from index 11 is not among them. Whether the coordinator shares these
            // objects with other consumers depends on how each definition is registered.
            13 -> AppStateCoordinator(
                scope.get<UpdateTracker>(UpdateTracker::class, null, null),
                scope.get<StateStore>(StateStore::class, null, null),
                scope.get<StateHolder>(StateHolder::class, null, null),
                scope.get<ActionQueue>(ActionQueue::class, null, null),
                scope.get<ScheduleRegistry>(ScheduleRegistry::class, null, null),
                scope.get<PreferenceState>(PreferenceState::class, null, null),
                scope.get<NotificationState>(NotificationState::class, null, null),
                scope.get<NavigationState>(NavigationState::class, null, null),
                scope.get<DialogState>(DialogState::class, null, null),
                scope.get<TrackingState>(TrackingState::class, null, null),
                scope.get<EventBuffer>(EventBuffer::class, null, null),
            )
            14 -> PreferenceState()
            15 -> NotificationState()
            16 -> UpdateTracker()
            17 -> ActionQueue()
            18 -> StateHolder()
            19 -> NavigationState()
            20 -> DialogState()
            21 -> ScheduleRegistry()
            // Indices 22 and 23 add DispatcherProvider to their Api and RequestExecutor; the
            // UpdateRepository, ScheduleRepository and ConfigRepository branches take only Api and
            // executor.
            22 -> StateRepository(
                scope.get<StateApi>(StateApi::class, null, null),
                scope.get<RequestExecutor>(RequestExecutor::class, null, null),
                scope.get<DispatcherProvider>(DispatcherProvider::class, null, null),
            )
            23 -> DetailRepository(
                scope.get<DetailApi>(DetailApi::class, null, null),
                scope.get<RequestExecutor>(RequestExecutor::class, null, null),
                scope.get<DispatcherProvider>(DispatcherProvider::class, null, null),
            )
            24 -> UpdateRepository(
                scope.get<UpdateApi>(UpdateApi::class, null, null),
                scope.get<RequestExecutor>(RequestExecutor::class, null, null),
            )
            25 -> ScheduleRepository(
                scope.get<ScheduleApi>(ScheduleApi::class, null, null),
                scope.get<RequestExecutor>(RequestExecutor::class, null, null),
            )
            // RequestExecutor is resolved by indices 0, 7, 22 to 25 and the else branch, so its
            // five dependencies must be resolvable before any of those objects can be built.
            26 -> RequestExecutor(
                scope.get<DispatcherProvider>(DispatcherProvider::class, null, null),
                scope.get<HeaderProvider>(HeaderProvider::class, null, null),
                scope.get<ConnectionState>(ConnectionState::class, null, null),
                scope.get<Storage>(Storage::class, null, null),
                scope.get<TimeSource>(TimeSource::class, null, null),
            )
            // PreferenceStore here and CacheReader at 28 both wrap Storage, the same class
            // RequestExecutor reads. PreferenceStore is consumed by PreferenceHandler and
            // CacheReader by the second ActionHandler in index 7.
            27 -> PreferenceStore(scope.get<Storage>(Storage::class, null, null))
            // Index 28 is the last explicit case; every other value, whether 29 or negative, falls
            // to the else branch and builds ConfigRepository from ConfigApi, which index 6 builds,
            // and from RequestExecutor.
            28 -> CacheReader(scope.get<Storage>(Storage::class, null, null))
            else -> ConfigRepository(
                scope.get<ConfigApi>(ConfigApi::class, null, null),
                scope.get<RequestExecutor>(RequestExecutor::class, null, null),
            )
        }
    }
}
