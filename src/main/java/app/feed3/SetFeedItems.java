/*
 * Feed action carrying a FeedItemGroups value; equality is delegated to that value's own equals.
 */
package app.feed3;

import app.feed12.FeedItemGroups;

public final /* data */ class SetFeedItems extends FeedAction {
  public final FeedItemGroups feedItems;

  public SetFeedItems(FeedItemGroups feedItems) {
    super();
    this.feedItems = feedItems;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }

    if(!(other instanceof SetFeedItems)) {
      return false;
    }

    // feedItems is dereferenced directly, so a null list throws NullPointerException here and in
    // hashCode.
    if(!this.feedItems.equals(((SetFeedItems)other).feedItems)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The constant part is 1237 * 31 = 38347, so the result is feedItems.hashCode() + 38347.
    return Boolean.hashCode(false) * 0x1F + this.feedItems.hashCode();
  }

  @Override
  public String toString() {
    return "SetFeedItems(progress=false, feedItems=" + this.feedItems + ")";
  }
}
