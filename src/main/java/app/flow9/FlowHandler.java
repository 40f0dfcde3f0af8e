/*
 * Handles a reducer action by wrapping the action, this handler and the shared command flow in a
 * SupportActionLambda, then returning a SuspendDispatcher built around that lambda. The lambda
 * receives this handler, so it can reach the repository, accessibility client and logger fields
 * stored here.
 */
package app.flow9;

import app.accessibility.AccessibilityClient;
import app.zallemex.SuspendDispatcher;
import app.care.debugmenu.AppState;
import app.connectivity2.AppContext;
import app.connectivity2.AppInfo;
import app.connectivity2.DatadogLogger;
import app.device.DeviceRepository;
import app.wellbeing.reducer.Action;
import app.wellbeing.reducer.ActionHandler;
import app.wellbeing.reducer.State;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.flow.CommandChannel;

public final class FlowHandler implements ActionHandler {
    public final DeviceRepository repository;
    public final AccessibilityClient client;
    public final DatadogLogger mapper;

    public FlowHandler(DeviceRepository deviceRepository, AppInfo appInfo, AppContext appContext, AccessibilityClient accessibilityClient, DatadogLogger datadogLogger) {
        this.repository = deviceRepository;
        this.client = accessibilityClient;
        this.mapper = datadogLogger;
    }

    @Override
    public final Object handle(State state, app.wellbeing.reducer.Action2 action, kotlinx.coroutines.flow.MutableSharedFlow<Object> commandChannel, kotlin.coroutines.Continuation<Object> continuation) {
        // Any state that is not an AppState fails here with ClassCastException, before any lambda
        // or dispatcher is created.
        AppState appState = (AppState) state;
        SupportActionLambda supportActionLambda = new SupportActionLambda(action, this, commandChannel, null);
        // Each call returns a new dispatcher object; handle itself never invokes the lambda.
        return new SuspendDispatcher(supportActionLambda);
    }
}
