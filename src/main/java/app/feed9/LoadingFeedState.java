/*
 * An immutable action whose equality, hash and text depend only on its inProgress flag. For
 * example, new LoadingFeedState(true) equals any other instance holding true, hashes as
 * Boolean.hashCode(true), and prints as IsLoadingFeed(inProgress=true).
 */
package app.feed9;

import app.feed3.FeedAction;

public final class LoadingFeedState extends FeedAction {
    public final boolean inProgress;

    public LoadingFeedState(boolean inProgress) {
        this.inProgress = inProgress;
    }

    @Override
    public final String toString() {
        return new StringBuilder("IsLoadingFeed(inProgress=").append(this.inProgress).append(")").toString();
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.inProgress);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingFeedState)) {
            return false;
        }
        return this.inProgress == ((LoadingFeedState) obj).inProgress;
    }
}
