/*
 * Appliance error with reason "File operation failed" and code OCP013; each toResult call creates
 * a new ErrorResult around this object.
 */
package app.error2;

import app.setup2.ErrorResult;

public final class FileOperationFailedError implements ApplianceError {
   /**
    * Neither field is ever assigned anything but null, so getCause and getErrorDetails always give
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
      return "File operation failed";
   }

   @Override
   public final String getCause() {
      return this.errorInfo;
   }

   @Override
   public final String getErrorCode() {
      return "OCP013";
   }

   @Override
   public final String getErrorDetails() {
      return this.errorDetails;
   }
}
