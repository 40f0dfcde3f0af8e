package app.connectivity2;

import java.util.LinkedHashSet;

/**
 * Observers are unique and kept in insertion order. enabled starts false.
 */
public final class ListenerRegistry {
    public final LinkedHashSet observers = new LinkedHashSet();
    public boolean enabled;
    public final java.util.List<RegisteredEndpoint> endpoints = new java.util.ArrayList<>();
    /** Whether the debug menu mocks the appliance websocket (app.care.debugmenu SetMockWebsocket). */
    public boolean websocketMocked;
    /** The cloud APIs that the debug menu mocks (app.care.debugmenu AddMockApi, RemoveMockApi), in the order added. */
    public final java.util.List<Object> mockedApis = new java.util.ArrayList<>();
    /** The websocket actions met while the websocket is mocked, oldest first; a mock state reset empties it. */
    public final java.util.List<Object> mockedHistory = new java.util.ArrayList<>();
}
