/*
 * Carries a selected tab index; equality and hash use only that index, so two events for tab 2 are
 * equal and hash alike.
 */
package app.tabs;

import app.events.Event;

public final class TabChangedEvent extends Event {
    public final int tabIndex;

    public TabChangedEvent(int i) {
        this.tabIndex = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabChangedEvent)) {
            return false;
        }
        return this.tabIndex == ((TabChangedEvent) obj).tabIndex;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.tabIndex);
    }

    @Override
    public final String toString() {
        // Example: index 2 gives "OnSelectedTabChanged(tabIndex=2)", a label that differs from the
        // class name.
        StringBuilder builder = new StringBuilder("OnSelectedTabChanged(tabIndex=");
        return builder.append(this.tabIndex).append(")").toString();
    }
}
