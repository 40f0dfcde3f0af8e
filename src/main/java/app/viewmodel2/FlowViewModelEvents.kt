package app.viewmodel2

import app.effects.AppEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The store's app events (the [FlowViewModel.events] that are [AppEvent]s), under the name that
 * the screens' event collectors read them by (app.about.RefreshCoroutine,
 * app.assistant.AssistantStateCollector, account2.ScreenEventCollector); the same flow that
 * app.linking.ObserveEventsCoroutine hands to NavigationEventHandler.
 */
val FlowViewModel.accountSettings: Flow<AppEvent>
    get() = events.filterIsInstance<AppEvent>()
