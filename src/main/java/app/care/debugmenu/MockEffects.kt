package app.care.debugmenu

import app.connectivity2.ListenerRegistry
import app.websocket.LoadAppliances
import app.wellbeing.reducer.Action2
import appstate.MockStateLoaded
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// The debug menu's mock effects that MockEffectHandler starts (its other effects,
// ClearMockHistoryEffect, SetMockWebsocketEffect and ProvisioningEndEffect, are compiled lambdas of
// their own). Each takes the handler's compiled form: the action and the handler where it reads
// them, and a continuation that is not kept. What an effect emits goes to the store.

/** The mock state as the store keeps it: whether the websocket is mocked, and the mocked APIs by name. */
private fun ListenerRegistry.loaded(): MockStateLoaded =
    MockStateLoaded(websocketMocked, mockedApis.map { it.toString() })

/** The effects' one body: [change] the handler's mock store, then its state goes to the app state. */
private suspend fun FlowCollector<Any?>.emitMockState(handler: MockEffectHandler, change: ListenerRegistry.() -> Unit = {}) {
    val store = handler.mockStore
    store.change()
    emit(store.loaded())
}

/** At the start of the debug menu (MockStartAction): the mock store's state goes to the app state. */
class MockStartEffect(
    private val handler: MockEffectHandler,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitMockState(handler)
    }
}

/** AddMockApi: its API is mocked from now on (once), and the app state shows the new list. */
class AddMockApiEffect(
    private val action: Action2,
    private val handler: MockEffectHandler,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val mock = (action as AddMockApi).mock
        collector.emitMockState(handler) { if (mock !in mockedApis) mockedApis.add(mock) }
    }
}

/** RemoveMockApi: its API is no longer mocked, and the app state shows the new list. */
class RemoveMockApiEffect(
    private val action: Action2,
    private val handler: MockEffectHandler,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitMockState(handler) { mockedApis.remove((action as RemoveMockApi).mock) }
    }
}

/** ProvisioningEnd: where the end asks for it, the home screen's appliance list is loaded again. */
class UpdateHomeScreenEffect(
    private val action: Action2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        if ((action as ProvisioningEnd).updateHomeScreen) collector.emit(LoadAppliances(true))
    }
}

/**
 * A websocket action (commands.WebsocketAction): while the debug menu mocks the websocket, the
 * action is kept in the mock store's history (which a mock state reset empties) rather than sent.
 */
class WebsocketConnectEffect(
    private val action: Action2,
    private val handler: MockEffectHandler,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val store = handler.mockStore
        if (store.websocketMocked) store.mockedHistory.add(action)
    }
}
