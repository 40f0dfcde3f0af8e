/*
 * Maps each AccountError ordinal to a case number from 1 to 3, in declaration order.
 */
package app.provisioning3;

public abstract class AccountErrorMapping {
   public static final int[] $SwitchMap$app$provisioning$AccountError;

   static {
      int[] mapping = new int[AccountError.values().length];
      // Each assignment has its own catch, so a constant missing at run time leaves only its own
      // slot at 0 while the others are still filled.
      try {
         mapping[AccountError.DUPLICATE_ACCOUNT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[AccountError.DEACTIVATED_ACCOUNT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[AccountError.SIGN_OUT_FROM_ALL_DEVICES.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$provisioning$AccountError = mapping;
   }
}
