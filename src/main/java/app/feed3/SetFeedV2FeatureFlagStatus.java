/*
 * Feed action carrying whether a feature flag is enabled; instances are equal exactly when their
 * flags match.
 */
package app.feed3;

public final /* data */ class SetFeedV2FeatureFlagStatus extends FeedAction {
  public final boolean enabled;

  public SetFeedV2FeatureFlagStatus(boolean enabled) {
    super();
    this.enabled = enabled;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }

    if(!(other instanceof SetFeedV2FeatureFlagStatus)) {
      return false;
    }

    if(this.enabled != ((SetFeedV2FeatureFlagStatus)other).enabled) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return Boolean.hashCode(this.enabled);
  }

  @Override
  public String toString() {
    // Prints the field under the label isEnabled, so logs show isEnabled=true rather than
    // enabled=true.
    return new StringBuilder("SetFeedV2FeatureFlagStatus(isEnabled=").append(this.enabled).append(")").toString();
  }
}
