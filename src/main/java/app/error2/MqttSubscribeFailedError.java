/*
 * Appliance error with reason "Appliance could not subscribe to the MQTT topic" and code OCP015;
 * toResult wraps this instance in an ErrorResult.
 */
package app.error2;

import app.setup2.ErrorResult;

public final class MqttSubscribeFailedError implements ApplianceError {
   /**
    * Both fields are final and null, so the cause and the details are always absent.
    */
   public final String errorDetails = null;
   public final String errorInfo = null;

   @Override
   public final ErrorResult toResult() {
      return new ErrorResult(this);
   }

   @Override
   public final String getReason() {
      return "Appliance could not subscribe to the MQTT topic";
   }

   @Override
   public final String getCause() {
      return this.errorInfo;
   }

   @Override
   public final String getErrorCode() {
      return "OCP015";
   }

   @Override
   public final String getErrorDetails() {
      return this.errorDetails;
   }
}
