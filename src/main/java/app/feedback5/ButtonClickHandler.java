package app.feedback5;

import app.feed12.FeedActionButton;
import app.feed12.FeedItem;
import kotlin.coroutines.Continuation;

/**
 * Both methods are suspending and return their result through the continuation.
 */
public interface ButtonClickHandler {

   Object handleButtonClick(FeedActionButton feedActionButton, FeedItem feedItem, Continuation continuation);

   Object handleItemClick(FeedItem feedItem, Continuation continuation);

}
