package app.connectivity2;

import java.util.LinkedHashSet;

/**
 * Observers are unique and kept in insertion order. enabled starts false.
 */
public final class ListenerRegistry {
    public final LinkedHashSet observers = new LinkedHashSet();
    public boolean enabled;
    public final java.util.List<RegisteredEndpoint> endpoints = new java.util.ArrayList<>();
}
