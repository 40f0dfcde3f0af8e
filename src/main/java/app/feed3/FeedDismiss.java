/*
 * Fieldless feed action; FeedEffectHandler kind 0 answers it with SetShowInfoMessageContinuation.
 */
package app.feed3;

public final class FeedDismiss extends FeedAction {
  public static final FeedDismiss instance;

  public FeedDismiss() {
    super();
  }

  static {
    instance = new FeedDismiss();
  }
}
