/*
 * Fieldless feed action with one shared instance built in the static block.
 */
package app.feed3;

public final class FeedRetry extends FeedAction {
  public static final FeedRetry instance;

  public FeedRetry() {
    super();
  }

  static {
    instance = new FeedRetry();
  }
}
