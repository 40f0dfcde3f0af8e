package app.analytics5;

/**
 * The guest's analytics events, each under its tracked name: {@link #entry}, a user going on into
 * the app as a guest. The tree gives no name text for it, so its name is the entry's name as the
 * code spells it.
 */
public final class GuestEvents {
    public static final GuestEvents entry = new GuestEvents("entry");

    /** The event's name, as app.main.GuestAccountAction reads it ({@code entry.name.value}). */
    public final Name name;

    public GuestEvents(String name) {
        this.name = new Name(name);
    }

    /** A tracked name: its text in {@link #value}. */
    public static final class Name {
        public final Object value;

        public Name(Object value) {
            this.value = value;
        }
    }
}
