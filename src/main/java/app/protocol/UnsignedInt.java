/*
 * A mutable int holder that prints its value as unsigned; value starts at 0 and can be reassigned
 * by any caller.
 */
package app.protocol;

public final class UnsignedInt {
   public int value = 0;

   public UnsignedInt() {
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (!(other instanceof UnsignedInt)) {
         result = false;
      } else {
         // Equality compares the raw 32 bits, so the signed and unsigned readings of the value
         // agree on it.
         result = this.value == ((UnsignedInt) other).value;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.value);
   }

   @Override
   public final String toString() {
      // Negative stored values print as large numbers: for example, -1 prints 4294967295 and
      // Integer.MIN_VALUE prints 2147483648.
      return Integer.toUnsignedString(this.value);
   }
}
