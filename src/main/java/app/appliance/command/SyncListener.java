package app.appliance.command;

import app.api.ApiResponseEmpty;
import java.util.List;

/**
 * Callback for sync events, each carrying a name and lists of items.
 */
public interface SyncListener {
    void broadcast(String name, List items, List<?> otherItems);

    void dispatch(List items, String name, ApiResponseEmpty apiResponseEmpty);

    void remove(String name, List items);

    /**
     * Waits for the appliance [name]'s reply to the commands just sent; true once it may be read.
     * A listener that is told of replies through {@link #dispatch} has nothing to wait for.
     */
    default boolean waitForReply(String name) {
        return true;
    }
}
