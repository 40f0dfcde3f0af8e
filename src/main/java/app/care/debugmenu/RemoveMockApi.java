package app.care.debugmenu;

import connectivity.MockApi;

import app.events.Event;

/**
 * Event carrying a MockApi to remove from the mocks. Equality compares the mock by reference while
 * hashCode uses the mock's own hashCode, so distinct but equal mocks give unequal events; a null
 * mock makes hashCode throw.
 */
public final class RemoveMockApi extends Event {
    public final MockApi mock;

    public RemoveMockApi(MockApi mockApi) {
        this.mock = mockApi;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveMockApi)) {
            return false;
        }
        return this.mock == ((RemoveMockApi) obj).mock;
    }

    @Override
    public final int hashCode() {
        return this.mock.hashCode();
    }

    @Override
    public final String toString() {
        return "RemoveMockApi(mock=" + this.mock + ")";
    }
}
