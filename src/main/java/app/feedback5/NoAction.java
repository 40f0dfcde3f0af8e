package app.feedback5;

/**
 * Single shared result meaning a click needs no follow-up.
 */
public final class NoAction extends FeedbackEvent {

   public static final NoAction INSTANCE = new NoAction();

}
