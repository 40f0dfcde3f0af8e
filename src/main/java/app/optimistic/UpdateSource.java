package app.optimistic;

import app.ui10.w4_2;

/**
 * Origin of an update: the API, a WebSocket message or a UI action.
 */
public enum UpdateSource {
    DataFromApi,
    DataFromWebSocketMessage,
    UIActions;
    
    private static final wA.a_2 entries = w4_2.c(values());
}
