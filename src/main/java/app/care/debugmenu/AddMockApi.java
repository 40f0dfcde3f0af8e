/*
 * Event carrying a MockApi to add to the mocks. Equality compares the mock by reference while
 * hashCode uses the mock's own hashCode, so two events with distinct but equal mocks are unequal;
 * a null mock makes hashCode throw.
 */
package app.care.debugmenu;

import connectivity.MockApi;

import app.events.Event;

public final class AddMockApi extends Event {
    public final MockApi mock;

    public AddMockApi(MockApi mockApi) {
        this.mock = mockApi;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddMockApi)) {
            return false;
        }
        return this.mock == ((AddMockApi) obj).mock;
    }

    @Override
    public final int hashCode() {
        return this.mock.hashCode();
    }

    @Override
    public final String toString() {
        return "AddMockApi(mock=" + this.mock + ")";
    }
}
