package app.dispatch5;

// Suspension state of MessageHandler.handleMessage.
public final class MessageTypeContinuation extends vA.c_2 {
   public Object result;
   public int label;
   public final MessageHandler messageType;

   /**
    * Keeps the handler so a resumed call can re-enter handleMessage.
    */
   public MessageTypeContinuation(MessageHandler messageType, vA.c_2 completion) {
      super(completion);
      this.messageType = messageType;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // The high bit tells handleMessage that this is a resumption and not a fresh call.
      this.label |= Integer.MIN_VALUE;
      // The null arguments are not used on resumption, because the state comes from this object.
      return this.messageType.handleMessage(null, null, null, this);
   }
}
