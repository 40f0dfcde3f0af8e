package alexa;

import app.feed3.FeedAction;

/**
 * A stateless feed action, used through its single shared instance.
 */
public final class UnlinkingStarted extends FeedAction {
    public static final UnlinkingStarted instance = new UnlinkingStarted();
}
