/*
 * Appliance error with reason "GET_CHALLENGE_FAILED" and code OCP001; toResult wraps this instance
 * in an ErrorResult.
 */
package app.error2;

import app.setup2.ErrorResult;

public final class GetChallengeFailedError implements ApplianceError {
   /**
    * These are final fields that start as null, so the cause and the details reported here are
    * always null.
    */
   public final String errorDetails = null;
   public final String errorInfo = null;

   @Override
   public final ErrorResult toResult() {
      return new ErrorResult(this);
   }

   @Override
   public final String getReason() {
      return "GET_CHALLENGE_FAILED";
   }

   @Override
   public final String getCause() {
      return this.errorInfo;
   }

   @Override
   public final String getErrorCode() {
      return "OCP001";
   }

   @Override
   public final String getErrorDetails() {
      return this.errorDetails;
   }
}
