/*
 * Feed action carrying whether the action button is in progress; equality and hashing use only
 * that flag.
 */
package app.feed3;

public final /* data */ class UpdateActionButtonProgress extends FeedAction {
  public final boolean inProgress;

  public UpdateActionButtonProgress(boolean inProgress) {
    super();
    this.inProgress = inProgress;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }

    if(!(other instanceof UpdateActionButtonProgress)) {
      return false;
    }

    if(this.inProgress != ((UpdateActionButtonProgress)other).inProgress) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Gives 1231 while in progress and 1237 otherwise.
    return Boolean.hashCode(this.inProgress);
  }

  @Override
  public String toString() {
    return new StringBuilder("UpdateActionButtonProgress(inProgress=").append(this.inProgress).append(")").toString();
  }
}
