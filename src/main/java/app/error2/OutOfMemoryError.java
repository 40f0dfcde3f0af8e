/*
 * Appliance error with reason "Appliance ran out of memory" and code OCP012; toResult wraps the
 * error in an ErrorResult.
 */
package app.error2;

import app.setup2.ErrorResult;

/**
 * Inside package app.error2 this class shadows java.lang.OutOfMemoryError, so code here must fully
 * qualify the JVM error type to name it.
 */
public final class OutOfMemoryError implements ApplianceError {
   public final String errorDetails = null;
   public final String errorInfo = null;

   @Override
   public final ErrorResult toResult() {
      return new ErrorResult(this);
   }

   @Override
   public final String getReason() {
      return "Appliance ran out of memory";
   }

   @Override
   public final String getCause() {
      return this.errorInfo;
   }

   @Override
   public final String getErrorCode() {
      return "OCP012";
   }

   @Override
   public final String getErrorDetails() {
      return this.errorDetails;
   }
}
