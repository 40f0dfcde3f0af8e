package app.routine

import app.care.debugmenu.AppState
import app.flow.CommandChannel
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import routines.AcknowledgementKey

// The flows that MigrationDispatcher starts, one per action it routes (each a step of the routine
// files in this package, run on the collector of the flow that MigrationDispatcher returns). Steps that
// write one-off output get the store's channel as the MutableSharedFlow they write to.

/** WebsocketConnected: the routine feature flags and project lists (loadRoutineFlags). */
class LoadRoutineFlagsAction(private val dispatcher: MigrationDispatcher, private val state: AppState) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.loadRoutineFlags(dispatcher, state)
}

/** ItemListHolder: the routine action cards (showActionCards). */
class ShowActionCardsAction(private val dispatcher: MigrationDispatcher, private val state: AppState) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.showActionCards(dispatcher, state)
}

/** ApplianceFlag: the routines fetched in the current environment (migrateRoutine). */
class MigrateRoutineAction(
    private val state: AppState,
    private val dispatcher: MigrationDispatcher,
    private val action: Action2,
    private val channel: CommandChannel,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.migrateRoutine(dispatcher, state, action, channel)
}

/** ApplianceStateChange: RoutineGeofenceSync. */
class RoutineGeofenceSyncAction(private val dispatcher: MigrationDispatcher, private val state: AppState) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = RoutineGeofenceSync(dispatcher, state).invoke(collector)
}

/** PlaceChange: RoutineListSender. */
class RoutineListSenderAction(private val state: AppState) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = RoutineListSender(state).invoke(collector)
}

/** ApplianceRemoval: a routine added (RoutineModeDispatcher). */
class RoutineModeDispatcherAction(
    private val state: AppState,
    private val dispatcher: MigrationDispatcher,
    private val channel: CommandChannel,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        RoutineModeDispatcher(state, MigrationDispatcher2(dispatcher), ChannelSharedFlow(channel)).invoke(collector)
}

/** Platform: a routine saved from the editor (RoutineEditDispatcher); the action is the editor's request. */
class RoutineEditDispatcherAction(
    private val state: AppState,
    private val dispatcher: MigrationDispatcher,
    private val action: Action2,
    private val channel: CommandChannel,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        RoutineEditDispatcher(state, MigrationDispatcher2(dispatcher), action as RoutineEditorSettings, ChannelSharedFlow(channel)).invoke(collector)
}

/** CommandSource: a routine started (RoutineStartLambda). */
class RoutineStartLambdaAction(
    private val action: Action2,
    private val dispatcher: MigrationDispatcher,
    private val channel: CommandChannel,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        RoutineStartLambda(action, RoutineStartState(dispatcher), ChannelSharedFlow.of(channel)).invoke(collector)
}

/** ApplianceRequest: the OS geofences replaced (AddGeofencesLambda). */
class AddGeofencesLambdaAction(private val action: Action2, private val dispatcher: MigrationDispatcher) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = AddGeofencesLambda(action, RoutineStartState(dispatcher)).invoke(collector)
}

/** LoadingEvent: loading done with its content (LocationFlowLambda). */
class LocationFlowLambdaAction(private val action: Action2) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = LocationFlowLambda(action).invoke(collector)
}

/** SetEnabledRoutine: a routine created or updated (RoutineDispatchLambda). */
class RoutineDispatchLambdaAction(
    private val state: AppState,
    private val dispatcher: MigrationDispatcher,
    private val action: Action2,
    private val channel: CommandChannel,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        RoutineDispatchLambda(state, RoutineStartState(dispatcher), action, ChannelSharedFlow.of(channel)).invoke(collector)
}

/** SetOrCreateModifiableRoutine: the routine to modify (RoutineCollectLambda). */
class RoutineCollectLambdaAction(
    private val dispatcher: MigrationDispatcher,
    private val state: AppState,
    private val action: Action2,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        RoutineCollectLambda(RoutineStartState(dispatcher), state, action).invoke(collector)
}

/** BuildItemsAction: the routine items of the appliances (BuildItemsLambda). */
class BuildItemsLambdaAction(private val dispatcher: MigrationDispatcher, private val state: AppState) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = BuildItemsLambda(RoutineStartState(dispatcher), state).invoke(collector)
}

/** OnRoutineChanged: the edited routine's change (FilterUpdateLambda). */
class FilterUpdateLambdaAction(
    private val dispatcher: MigrationDispatcher,
    private val state: AppState,
    private val action: Action2,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        FilterUpdateLambda(RoutineStartState(dispatcher), state, action).invoke(collector)
}

/** SetActionInfoCardAcknowledgementStatus: the action info card acknowledged, kept in the whitelist cache. */
class AcknowledgeActionInfoCardAction(private val action: Action2, private val dispatcher: MigrationDispatcher) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        if ((action as SetActionInfoCardAcknowledgementStatus).hasAcknowledged) {
            dispatcher.whitelistService.setAcknowledged(AcknowledgementKey.ActionInfoCard)
        }
    }
}

/** SetReminderEntryPointAcknowledgementStatus: the reminder entry point acknowledged, kept in the whitelist cache. */
class AcknowledgeReminderEntryPointAction(private val action: Action2, private val dispatcher: MigrationDispatcher) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        if ((action as SetReminderEntryPointAcknowledgementStatus).hasAcknowledged) {
            dispatcher.whitelistService.setAcknowledged(AcknowledgementKey.ActionReminderEntryPoint)
        }
    }
}

/** FeedItem: the device location asked for (RoutineResultLambda). */
class RoutineResultLambdaAction(
    private val action: Action2,
    private val dispatcher: MigrationDispatcher,
    private val channel: CommandChannel,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        RoutineResultLambda(action, RoutineStartState(dispatcher), ChannelSharedFlow.of(channel)).invoke(collector)
}

/** ConnectivityRefresh: the OS geofences removed (removeOsGeofences). */
class OsGeofenceRemovalCoroutineAction(private val dispatcher: MigrationDispatcher) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = dispatcher.removeOsGeofences()
}
