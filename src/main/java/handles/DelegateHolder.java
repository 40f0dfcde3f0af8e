/*
 * Holds one LiveActivityStateMapper reference, set once in the constructor and never reassigned.
 */
package handles;

import app.liveactivity.LiveActivityStateMapper;

public final class DelegateHolder {
   public final LiveActivityStateMapper delegate;

   public DelegateHolder(MenuOptionKindD inputDelegate, LiveActivityStateMapper delegate) {
      super();
      this.delegate = delegate;
   }
}
