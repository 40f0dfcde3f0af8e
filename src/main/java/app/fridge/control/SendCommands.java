/*
 * An action carrying a list of control commands and a flag saying whether to wait for a response;
 * it compares by value.
 */
package app.fridge.control;

import java.util.List;

public final class SendCommands extends ApplianceAction {
   public final List<app.appliance17.ControlCommand> commands;
   public final boolean waitForResponse;

   /**
    * The list reference is stored as given, with no element type check, and equals and hashCode
    * call methods on it, so commands must be non-null.
    */
   public SendCommands(List commands, boolean waitForResponse) {
      this.commands = commands;
      this.waitForResponse = waitForResponse;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof SendCommands)) {
         return false;
      }
      SendCommands that = (SendCommands) other;
      // List equality goes element by element and order matters, so the same commands in another
      // order make a different action.
      if (!this.commands.equals(that.commands)) {
         return false;
      }
      return this.waitForResponse == that.waitForResponse;
   }

   @Override
   public final int hashCode() {
      int hash = this.commands.hashCode() * 31;
      return hash + Boolean.hashCode(this.waitForResponse);
   }

   @Override
   public final String toString() {
      return "SendCommands(commands=" + this.commands + ", waitForResponse=" + this.waitForResponse + ")";
   }
}
