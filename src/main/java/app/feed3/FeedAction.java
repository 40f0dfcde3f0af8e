/*
 * Abstract base for the feed actions, adding nothing beyond Action2 itself.
 */
package app.feed3;

import app.wellbeing.reducer.Action2;

public abstract class FeedAction implements Action2 {
}
