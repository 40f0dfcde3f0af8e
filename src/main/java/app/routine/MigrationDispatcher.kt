/*
 * Routes each reducer action to a suspendable action object wrapped in ActionFlow, and returns
 * Unit for any action type it does not match. Most branches pass the dispatcher itself, so the
 * action objects can reach its public dependencies. Some branches also pass the state, the action
 * or the command channel. Two private helpers first emit the server environment and then the names
 * of onboarded projects for that environment. Companion functions expose these helpers to callers
 * that drive them through an explicit continuation.
 */
package app.routine

import app.flow.CommandChannel
import app.routine.AnyFlowCollector as FlowCollector
import app.routine.noProjects as emptyList
import kotlin.Unit as NoAction
import app.zallemex.SuspendDispatcher as ActionFlow
import app.care.debugmenu.AppState
import app.connectivity2.ConnectivityRefresh
import app.connectivity2.FeatureToggleManager
import app.connectivity2.TrackingDispatcher
import app.device.LocationResolver
import app.places.PlaceChange
import app.ui10.ScreenHelpers
import app.websocket.ItemListHolder
import app.websocket.WebsocketConnected
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.EffectHandler as Reducer
import app.wellbeing.reducer.State
import routines.RoutineAcknowledgementCache
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The constructor dependencies are public vals because action objects receive this dispatcher and
 * read them. For example, MigrationStepRunner uses migratedStep and ocpStep.
 */
class MigrationDispatcher(
    val migratedStep: AdvisorSearchResponse,
    val ocpStep: RoutineRepository2,
    val projectRepository: TrackingDispatcher,
    val routineRepository: FeatureToggleManager,
    val whitelistService: RoutineAcknowledgementCache,
    val configService: LocationResolver
): Reducer {

    /**
     * Emits MIGRATED before the project list, so collectors see the environment change before the
     * matching projects. The list keeps item names found in migratedProjects. For example, items
     * A, B and C with migratedProjects [B, D] emit ["B"].
     */
    private suspend fun collectMigratedProjects(flowCollector: FlowCollector, state: AppState){
        flowCollector.emit(SetServerEnvironment(MigrationEnvironment.MIGRATED))
        // If ScreenHelpers.getItems returns null, the aliased emptyList is emitted instead. A kept
        // item whose name is null is mapped to "".
        flowCollector.emit(
            SetOnboardedAppliancesProjects(
                ScreenHelpers.getItems(state)?.filter { it ->
                    state.routinesState.migratedProjects.contains(it.info()?.name)
                }?.map { it.info()?.name ?: "" } ?: emptyList())
        )
    }

    /**
     * Mirrors collectMigratedProjects, but emits OCP and filters item names against ocpProjects
     * instead.
     */
    private suspend fun collectOcpProjects(flowCollector: FlowCollector, state: AppState){
        flowCollector.emit(SetServerEnvironment(MigrationEnvironment.OCP))
        flowCollector.emit(
            SetOnboardedAppliancesProjects(
                ScreenHelpers.getItems(state)?.filter { it ->
                    state.routinesState.ocpProjects.contains(it.info()?.name)
                }?.map { it.info()?.name ?: "" } ?: emptyList())
        )
    }

    /**
     * Each call returns either an ActionFlow wrapper or Unit.
     */
    override suspend fun handle(state: State, action: Action2, collector: CommandChannel): Any? {
        // The unchecked cast throws ClassCastException for any other State type, and it
        // smart-casts state so the branches can pass it as AppState.
        state as AppState

        // Branches are tried in order, so an action that matches several types goes to the first
        // one. For example, ApplianceDisconnect goes to MigrationStepRunner.
        return when(action){
            is WebsocketConnected -> ActionFlow(
                LoadRoutineFlagsAction(this, state)
            )

            is ItemListHolder -> ActionFlow(
                ShowActionCardsAction(this, state)
            )

            is ApplianceFlag -> ActionFlow(
                MigrateRoutineAction(state, this, action, collector)
            )

            is ApplianceStateChange -> ActionFlow(
                RoutineGeofenceSyncAction(this, state)
            )

            is PlaceChange -> ActionFlow(
                RoutineListSenderAction(state)
            )

            is ApplianceRemoval -> ActionFlow(
                RoutineModeDispatcherAction(state, this, collector)
            )

            is Platform -> ActionFlow(
                RoutineEditDispatcherAction(state, this, action, collector)
            )

            is ApplianceDisconnect -> ActionFlow(
                MigrationStepRunner(state, this, collector)
            )

            is CommandSource -> ActionFlow(
                RoutineStartLambdaAction(action, this, collector)
            )

            is ApplianceRequest -> ActionFlow(
                AddGeofencesLambdaAction(action, this)
            )

            is LoadingEvent -> ActionFlow(
                LocationFlowLambdaAction(action)
            )

            is SetEnabledRoutine -> ActionFlow(
                RoutineDispatchLambdaAction(state, this, action, collector)
            )

            is SetOrCreateModifiableRoutine -> ActionFlow(
                RoutineCollectLambdaAction(this, state, action)
            )

            is BuildItemsAction -> ActionFlow(
                BuildItemsLambdaAction(this, state)
            )

            is OnRoutineChanged -> ActionFlow(
                FilterUpdateLambdaAction(this, state, action)
            )

            is SetActionInfoCardAcknowledgementStatus -> ActionFlow(
                AcknowledgeActionInfoCardAction(action, this)
            )

            is SetReminderEntryPointAcknowledgementStatus -> ActionFlow(
                AcknowledgeReminderEntryPointAction(action, this)
            )

            is FeedItem -> ActionFlow(
                RoutineResultLambdaAction(action, this, collector)
            )

            is ConnectivityRefresh -> ActionFlow(
                OsGeofenceRemovalCoroutineAction(this)
            )

            else -> NoAction
        }
    }

    companion object {
        /** collectOcpProjects run for its compiled-form continuation (NewExperienceFlagContinuation); null arguments are restored from it. */
        @JvmStatic
        fun collectOcpProjects(owner: MigrationDispatcher, flowCollector: FlowCollector?, state: AppState?, continuation: Continuation<Any?>): Any? {
            // saved is null when the continuation is another type, and then restoring a null
            // argument through saved!! throws NullPointerException.
            val saved = continuation as? NewExperienceFlagContinuation
            // Each non-null argument wins. For example, a given flowCollector with a null state
            // uses saved.session as the state.
            val block: suspend () -> Any? = { owner.collectOcpProjects(flowCollector ?: saved!!.scope as FlowCollector, state ?: saved!!.session) }
            // Runs the block at once on the calling thread with the continuation as its
            // completion. It returns the result, or COROUTINE_SUSPENDED if the block suspends.
            return block.startCoroutineUninterceptedOrReturn(continuation)
        }

        /** collectMigratedProjects run for its compiled-form continuation (NewExperienceVisibilityContinuation); null arguments are restored from it. */
        @JvmStatic
        fun collectMigratedProjects(owner: MigrationDispatcher, flowCollector: FlowCollector?, state: AppState?, continuation: Continuation<Any?>): Any? {
            val saved = continuation as? NewExperienceVisibilityContinuation
            val block: suspend () -> Any? = { owner.collectMigratedProjects(flowCollector ?: saved!!.scope as FlowCollector, state ?: saved!!.session) }
            return block.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
