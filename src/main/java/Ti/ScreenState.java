package Ti;

import java.util.Collections;
import java.util.List;

/**
 * The state a cycle list sheet reads (app.actions.DebugScreenContent, kind 1): its {@link #info}
 * holds the items the sheet lists.
 */
public final class ScreenState {
    public final Info info;

    public ScreenState(Info info) {
        this.info = info != null ? info : new Info(null);
    }

    /** The listed items of a {@link ScreenState}; never null. */
    public static final class Info {
        public final List items;

        public Info(List items) {
            this.items = items != null ? items : Collections.emptyList();
        }
    }
}
