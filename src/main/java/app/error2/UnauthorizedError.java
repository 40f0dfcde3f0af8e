/*
 * Appliance error with reason "Appliance unauthorized to connect to server" and code OCP010;
 * toResult wraps this instance in an ErrorResult.
 */
package app.error2;

import app.setup2.ErrorResult;

public final class UnauthorizedError implements ApplianceError {
   /**
    * Neither final field is ever set to anything but null, so the cause and the details are always
    * null.
    */
   public final String errorDetails = null;
   public final String errorInfo = null;

   @Override
   public final ErrorResult toResult() {
      return new ErrorResult(this);
   }

   @Override
   public final String getReason() {
      return "Appliance unauthorized to connect to server";
   }

   @Override
   public final String getCause() {
      return this.errorInfo;
   }

   @Override
   public final String getErrorCode() {
      return "OCP010";
   }

   @Override
   public final String getErrorDetails() {
      return this.errorDetails;
   }
}
