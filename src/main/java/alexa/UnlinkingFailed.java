package alexa;

import app.feed3.FeedAction;

/**
 * A stateless feed action, used through its single shared instance.
 */
public final class UnlinkingFailed extends FeedAction {
    public static final UnlinkingFailed instance = new UnlinkingFailed();
}
