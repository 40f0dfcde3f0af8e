/*
 * Fieldless feed action; FeedEffectHandler kind 0 answers it with FeedFetchCollector.
 */
package app.feed3;

public final class FeedReload extends FeedAction {
  public static final FeedReload instance;

  public FeedReload() {
    super();
  }

  static {
    instance = new FeedReload();
  }
}
