package app.care.debugmenu;

import app.events.Event;

/**
 * One shared event; MockEffectHandler answers it with a MockStartEffect.
 */
public final class MockStartAction extends Event {
    public static final MockStartAction instance = new MockStartAction();
}
