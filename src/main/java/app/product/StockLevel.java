/*
 * Enumerates stock levels, each paired with a text identifier, and looks a level up from that text
 * with fromCode. The entries view and the Companion object are both built once, when the class
 * loads.
 */
package app.product;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StockLevel {
   NA("n/a"),
   Low("Low"),
   Medium("Medium"),
   MediumLow("MediumLow"),
   MediumHigh("MediumHigh"),
   High("High");

   public static final StockLevelCompanion Companion;
   private static final EnumEntries entries;
   /**
    * Matching in fromCode is against this text, not against the constant name, so NA is found by
    * "n/a".
    */
   private final String identifier;

   static {
      StockLevel[] constants = values();
      entries = EnumEntriesKt.enumEntries(constants);
      Companion = new StockLevelCompanion();
   }

   private StockLevel(String identifier) {
      this.identifier = identifier;
   }

   public final String getIdentifier() {
      return this.identifier;
   }

   /** The level whose identifier is [code]; NA for null or an unknown code. */
   public static StockLevel fromCode(String code) {
      // values() returns a fresh array copy on each call, so every lookup allocates one and scans
      // in declaration order.
      for (StockLevel level : values()) {
         // Matching is exact and case-sensitive: "low" returns NA, not Low.
         if (level.identifier.equals(code)) {
            return level;
         }
      }
      return NA;
   }
}
