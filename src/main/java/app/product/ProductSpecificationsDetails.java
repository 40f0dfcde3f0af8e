/*
 * Holds a product's overview, dimensions and list of documents, with value equality, hashing and
 * text covering all three. None of the fields is null-checked.
 */
package app.product;

import app.animation2.HashUtils;
import app.pricing.Dimensions;
import app.pricing.Overview;
import java.util.List;

public final class ProductSpecificationsDetails {
   public final Overview overview;
   public final Dimensions dimensions;
   /**
    * Declared as Object but always assigned the List passed to the constructor, so equals on it
    * follows List equality: same elements in the same order.
    */
   public final Object documents;

   public ProductSpecificationsDetails(Overview overview, Dimensions dimensions, List documents) {
      this.overview = overview;
      this.dimensions = dimensions;
      this.documents = documents;
   }

   public boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(!(obj instanceof ProductSpecificationsDetails)) {
         return false;
      } else {
         ProductSpecificationsDetails other = (ProductSpecificationsDetails)obj;
         // All three fields are dereferenced without checks, so null in any of them throws
         // NullPointerException here or in hashCode.
         if(!this.overview.equals(other.overview)) {
            return false;
         } else if(!this.dimensions.equals(other.dimensions)) {
            return false;
         } else {
            return this.documents.equals(other.documents);
         }
      }
   }

   public int hashCode() {
      // Example: overview hash o, dimensions hash d and documents hash l give (31*o + d)*31 + l =
      // 961*o + 31*d + l; overflow wraps silently in int arithmetic.
      return this.documents.hashCode() + (this.dimensions.hashCode() + this.overview.hashCode() * 31) * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("ProductSpecificationsDetails(overview=");
      builder.append(this.overview);
      builder.append(", dimensions=");
      builder.append(this.dimensions);
      builder.append(", documents=");
      return HashUtils.finishWithObject(builder, this.documents, ")");
   }
}
