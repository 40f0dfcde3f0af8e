/*
 * Holds the paused state of MessageHandler.handleMessage, so that invokeSuspend can store the
 * resumed value and re-enter that method with this same object.
 */
package app.dispatch5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MessageHandler.handleMessage.
public final class MessageTypeContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final MessageHandler messageType;

   public MessageTypeContinuation(MessageHandler messageType, ContinuationImpl completion) {
      super(completion);
      this.messageType = messageType;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks the re-entry as a resumption rather than a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.messageType.handleMessage(null, null, null, this);
   }
}
