/*
 * Feed action carrying whether the info message should show; equality and hashing use only that
 * flag.
 */
package app.feed3;

public final /* data */ class SetShowInfoMessage extends FeedAction {
  public final boolean showInfoMessage;

  public SetShowInfoMessage(boolean showInfoMessage) {
    super();
    this.showInfoMessage = showInfoMessage;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }

    if(!(other instanceof SetShowInfoMessage)) {
      return false;
    }

    if(this.showInfoMessage != ((SetShowInfoMessage)other).showInfoMessage) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return Boolean.hashCode(this.showInfoMessage);
  }

  @Override
  public String toString() {
    // Prints the field under the label flag, so a log reads SetShowInfoMessage(flag=true).
    return new StringBuilder("SetShowInfoMessage(flag=").append(this.showInfoMessage).append(")").toString();
  }
}
