/*
 * Event that switches websocket mocking on or off; SetMockWebsocketEffect copies `mock` into the
 * mock store's websocketMocked flag. Equality and hash use only the flag, and toString gives, for
 * example, "SetMockWebsocket(mock=false)".
 */
package app.care.debugmenu;

import app.events.Event;

public final class SetMockWebsocket extends Event {
    public final boolean mock;

    public SetMockWebsocket(boolean mock) {
        this.mock = mock;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetMockWebsocket)) {
            return false;
        }
        return this.mock == ((SetMockWebsocket) obj).mock;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.mock);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SetMockWebsocket(mock=").append(this.mock).append(")").toString();
    }
}
