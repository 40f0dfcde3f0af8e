/*
 * Checks each value handed to a and runs the callback when it is an event of the type picked by
 * kind, returning Unit in every case. Kinds 0 to 2 pick results, updates and removals, and any
 * other kind picks additions. The continuation is not used, so the call never suspends.
 */
package app.country.select;

import app.device.events.DeviceAddedEvent;
import app.device.events.DeviceRemovedEvent;
import app.device.events.DeviceUpdatedEvent;

import app.events.Event;

import app.results.ResultEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * Runs the callback when a collected event matches the type chosen by {@code kind}.
 */
public final class EventCollector implements aC.j {
    public final int kind;
    public final Function0 callback;

    public EventCollector(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object a(Object value, Continuation continuation) {
        switch (kind) {
            case 0 -> {
                Event event = (Event) value;
                // A ResultEvent alone is not enough; only one whose success flag is true triggers
                // the callback.
                if (event instanceof ResultEvent && ((ResultEvent) event).success) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                if ((Event) value instanceof DeviceUpdatedEvent) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                if ((Event) value instanceof DeviceRemovedEvent) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            default -> {
                if ((Event) value instanceof DeviceAddedEvent) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
