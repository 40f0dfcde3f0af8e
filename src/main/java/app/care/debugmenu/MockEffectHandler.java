/*
 * Maps each debug-menu action to the coroutine effect that carries it out, wrapped in a
 * SuspendDispatcher. Mock actions change the ListenerRegistry mock store, ProvisioningStart
 * disconnects the websocket, and ProvisioningEnd and WebsocketAction go to their own effects. Any
 * other action falls through to an EffectRunner built from the network client, the app's core
 * state, the action and the command channel.
 */
package app.care.debugmenu;

import attestation.EventSource;

import commands.WebsocketAction;

import app.connectivity2.FeatureToggleManager;
import app.connectivity2.ListenerRegistry;

import app.zallemex.SuspendDispatcher;

import app.flow.CommandChannel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.wellbeing.reducer.EffectHandler;
import app.wellbeing.reducer.State;
import app.wellbeing.reducer.Action2;

import app.socket2.SocketServiceImpl;

import app.state.EffectRunner;
import state.NetworkClient;

public final class MockEffectHandler implements EffectHandler {
    public final FeatureToggleManager api;
    /**
     * Shared with the effects that clear mockedHistory and set websocketMocked.
     */
    public final ListenerRegistry mockStore;
    public final SocketServiceImpl websocket;
    public final EventSource eventSource;
    public final NetworkClient networkClient;

    public MockEffectHandler(FeatureToggleManager featureToggleManager, ListenerRegistry listenerRegistry, SocketServiceImpl socketServiceImpl, EventSource eventSource, NetworkClient networkClient) {
        this.api = featureToggleManager;
        this.mockStore = listenerRegistry;
        this.websocket = socketServiceImpl;
        this.eventSource = eventSource;
        this.networkClient = networkClient;
    }

    @Override
    public final Object handle(State stateVar, Action2 action, CommandChannel commandChannel, kotlin.coroutines.Continuation<Object> suspendLambdaBase) {
        // The state must be an AppState; any other State throws ClassCastException here, before
        // the action type is even checked.
        AppState appState = (AppState) stateVar;
        // Checks run top to bottom, so an action matching several types takes the first branch.
        if (action instanceof MockStartAction) {
            return new SuspendDispatcher(new MockStartEffect(this, null));
        }
        if (action instanceof SetMockWebsocket) {
            return new SuspendDispatcher(new SetMockWebsocketEffect(action, this, null));
        }
        if (action instanceof ResetMockState) {
            return new SuspendDispatcher(new ClearMockHistoryEffect(this, null));
        }
        if (action instanceof AddMockApi) {
            return new SuspendDispatcher(new AddMockApiEffect(action, this, null));
        }
        if (action instanceof RemoveMockApi) {
            return new SuspendDispatcher(new RemoveMockApiEffect(action, this, null));
        }
        if (action instanceof ProvisioningStart) {
            // Runs ProvisioningEndEffect, which disconnects the websocket service.
            return new SuspendDispatcher(new ProvisioningEndEffect(this, null));
        }
        if (action instanceof ProvisioningEnd) {
            // The action is passed whole, so its updateHomeScreen flag reaches the effect.
            return new SuspendDispatcher(new UpdateHomeScreenEffect(action, null));
        }
        if (action instanceof WebsocketAction) {
            return new SuspendDispatcher(new WebsocketConnectEffect(action, this, null));
        }
        // Only this fallback uses the core state and command channel.
        return new SuspendDispatcher(new EffectRunner(this.networkClient, appState.getCoreState(), action, commandChannel, null));
    }
}
