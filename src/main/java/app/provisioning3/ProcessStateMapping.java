/*
 * Maps FOREGROUND to 1 and BACKGROUND to 2 by ordinal. NOTSET is never assigned, so its slot stays
 * 0.
 */
package app.provisioning3;

public abstract class ProcessStateMapping {
   public static final int[] $SwitchMap$app$provisioning$ProcessState;

   static {
      int[] mapping = new int[ProcessState.values().length];
      try {
         mapping[ProcessState.FOREGROUND.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[ProcessState.BACKGROUND.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$provisioning$ProcessState = mapping;
   }
}
