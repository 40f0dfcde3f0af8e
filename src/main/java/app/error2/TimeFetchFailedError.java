/*
 * Appliance error with reason "Could not get time from the server" and code OCP009; toResult wraps
 * the error in an ErrorResult.
 */
package app.error2;

import app.setup2.ErrorResult;

public final class TimeFetchFailedError implements ApplianceError {
   /**
    * Both fields are final and null, so getCause and getErrorDetails always return null.
    */
   public final String errorDetails = null;
   public final String errorInfo = null;

   @Override
   public final ErrorResult toResult() {
      return new ErrorResult(this);
   }

   @Override
   public final String getReason() {
      return "Could not get time from the server";
   }

   @Override
   public final String getCause() {
      return this.errorInfo;
   }

   @Override
   public final String getErrorCode() {
      return "OCP009";
   }

   @Override
   public final String getErrorDetails() {
      return this.errorDetails;
   }
}
