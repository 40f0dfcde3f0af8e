/*
 * Feed action carrying one boolean telling whether new items exist; equality and hashing depend
 * only on that flag, so two instances with the same value are interchangeable.
 */
package app.feed3;

public final /* data */ class HasNewItems extends FeedAction {
  public final boolean hasNewItems;

  public HasNewItems(boolean hasNewItems) {
    super();
    this.hasNewItems = hasNewItems;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }

    if(!(other instanceof HasNewItems)) {
      return false;
    }

    if(this.hasNewItems != ((HasNewItems)other).hasNewItems) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Gives 1231 for true and 1237 for false.
    return Boolean.hashCode(this.hasNewItems);
  }

  @Override
  public String toString() {
    return new StringBuilder("HasNewItems(hasNewItems=").append(this.hasNewItems).append(")").toString();
  }
}
