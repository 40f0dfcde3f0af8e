package app.integrity;

import org.alljoyn.bus.SessionListener;

/**
 * Session listener with no overrides, so every session callback keeps the base behaviour.
 */
public final class AllJoynSessionListener extends SessionListener {}
