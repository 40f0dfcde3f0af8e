/*
 * Wraps one list in a final field and delegates equality, hash and text form to it, so two holders
 * with equal lists are equal.
 */
package app.chart2;

import app.ui9.StringFormat;

import java.util.ArrayList;

public final class DataPointHorizontalItems {
   public final ArrayList items;

   /**
    * The list is stored as given; a null list makes equals and hashCode throw
    * NullPointerException.
    */
   public DataPointHorizontalItems(ArrayList items) {
      this.items = items;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Any object that is not a holder, including null, gives false.
         return !(other instanceof DataPointHorizontalItems) ? false : this.items.equals(((DataPointHorizontalItems)other).items);
      }
   }

   @Override
   public final int hashCode() {
      return this.items.hashCode();
   }

   @Override
   public final String toString() {
      return StringFormat.appendClosed(")", new StringBuilder("DataPointHorizontalItems(items="), this.items);
   }
}
