/*
 * Checked exception wrapping a Bluetooth reflection failure; its message is a fixed prefix plus
 * the cause's message.
 */
package app.connectivity;

import app.ui9.StringFormat;

public final class BluetoothReflectionException extends Exception {
   public BluetoothReflectionException(Throwable cause) {
      super(cause);
   }

   @Override
   public final String getMessage() {
      Throwable cause = this.getCause();
      String causeMessage;
      if(cause != null) {
         causeMessage = cause.getMessage();
      } else {
         causeMessage = null;
      }

      // With no cause, causeMessage stays null and is handed to StringFormat.format as it is.
      return StringFormat.format("Bluetooth reflection error: ", causeMessage);
   }
}
