package continuation2;

public interface Identifiable {
    /**
     * Something that has an id and an active state.
     */
    boolean isActive();

    String getId();
}
