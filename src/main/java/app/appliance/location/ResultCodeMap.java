/*
 * Builds a ResultCode ordinal table giving SUCCESS, SERVICE_UNAVAILABLE and NO_OAQ_FOUND case
 * numbers 1, 2 and 3.
 */
package app.appliance.location;

// Switch indices for ResultCode constants.
public abstract class ResultCodeMap {

   public static final int[] $SwitchMap$app$appliance$location$ResultCode;

   static {
      // Array length follows values(), so a newly added constant gets a slot holding 0 and falls
      // to the default case.
      int[] mapping = new int[ResultCode.values().length];
      try {
         mapping[ResultCode.SUCCESS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[ResultCode.SERVICE_UNAVAILABLE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[ResultCode.NO_OAQ_FOUND.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$appliance$location$ResultCode = mapping;
   }
}
