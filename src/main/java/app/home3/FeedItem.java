/*
 * Navigation item for the guest feed. It has fixed icon resources, the route guest_feed, a title
 * read from the Home_Feed key, and false as its last constructor argument.
 */
package app.home3;

import app.api.Keys;
import app.common.model.TitledItem;
import app.connectivity2.ResourceStrings;
import app.layout.Dimens;

public final class FeedItem extends TitledItem {
   public FeedItem() {
      super(2131166047, 2131166046, "guest_feed", ResourceStrings.getString2(Keys.keyOf("Home_Feed")), false);
      var dimens = Dimens.INSTANCE;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      // Every FeedItem equals every other FeedItem, which matches the constant hash below.
      return other instanceof FeedItem;
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(false);
   }

   @Override
   public String toString() {
      return "Feed(hasNewItems=false)";
   }
}
