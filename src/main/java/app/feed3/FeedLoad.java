/*
 * Fieldless feed action; FeedEffectHandler kind 0 answers it with FeedNewItemsCheck.
 */
package app.feed3;

public final class FeedLoad extends FeedAction {
  public static final FeedLoad instance;

  public FeedLoad() {
    super();
  }

  static {
    instance = new FeedLoad();
  }
}
