/*
 * Implements ButtonClickHandler by answering every button click and item click with the NoAction
 * singleton. Each call returns at once and ignores its arguments.
 */
package app.feedback5;

import app.feed12.FeedActionButton;
import app.feed12.FeedItem;
import kotlin.coroutines.Continuation;

public final class NoActionButtonClickHandler implements ButtonClickHandler {

   @Override
   public final Object handleButtonClick(FeedActionButton button, FeedItem item, Continuation continuation) {
      // The continuation is never used, so the call never suspends and NoAction is the direct
      // result.
      return NoAction.INSTANCE;
   }

   @Override
   public final Object handleItemClick(FeedItem item, Continuation continuation) {
      return NoAction.INSTANCE;
   }

   // The feed's names for the two clicks (Java implements the interface's default members too).
   @Override
   public final Object handle(FeedActionButton button, FeedItem item, Continuation continuation) {
      return NoAction.INSTANCE;
   }

   @Override
   public final Object execute(FeedItem item, Continuation continuation) {
      return NoAction.INSTANCE;
   }

}
