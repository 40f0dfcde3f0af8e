/*
 * Value holder recording whether a product can be bought, its numeric stock level and its stock
 * status. equals, hashCode and toString each cover all three fields. Only the status may be null,
 * and each method handles that case.
 */
package app.product;

import app.animation2.HashUtils;

public final class ProductPurchaseDetails {
   public final boolean isPurchasable;
   public final int stockLevel;
   public final StockLevelStatus stockLevelStatus;

   public ProductPurchaseDetails(boolean isPurchasable, int stockLevel, StockLevelStatus stockLevelStatus) {
      this.isPurchasable = isPurchasable;
      this.stockLevel = stockLevel;
      this.stockLevelStatus = stockLevelStatus;
   }

   public boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(!(obj instanceof ProductPurchaseDetails)) {
         return false;
      } else {
         ProductPurchaseDetails other = (ProductPurchaseDetails)obj;
         // The two primitive fields are checked before the status, so the comparison returns early
         // on the cheapest mismatch.
         if(this.isPurchasable != other.isPurchasable) {
            return false;
         } else if(this.stockLevel != other.stockLevel) {
            return false;
         } else {
            // Reference comparison, so it is null-safe: two null statuses count as equal, while
            // null against a set status does not.
            return this.stockLevelStatus == other.stockLevelStatus;
         }
      }
   }

   public int hashCode() {
      int purchasableHash = Boolean.hashCode(this.isPurchasable);
      int level = this.stockLevel;
      StockLevelStatus status = this.stockLevelStatus;
      int statusHash;
      // A null status contributes 0, so hashCode never throws, in line with the null-safe check in
      // equals.
      if(status == null) {
         statusHash = 0;
      } else {
         statusHash = status.hashCode();
      }

      // The purchasable hash is scaled by 31 and mixed with the stock level through
      // HashUtils.addIntHash, then the status hash is added.
      return HashUtils.addIntHash(level, purchasableHash * 31, 31) + statusHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("ProductPurchaseDetails(isPurchasable=");
      builder.append(this.isPurchasable);
      builder.append(", stockLevel=");
      builder.append(this.stockLevel);
      builder.append(", stockLevelStatus=");
      // A null status prints as "null". Example output: ProductPurchaseDetails(isPurchasable=true,
      // stockLevel=5, stockLevelStatus=null).
      builder.append(this.stockLevelStatus);
      builder.append(")");
      return builder.toString();
   }
}
