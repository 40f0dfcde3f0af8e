/*
 * Guest home navigation item. INSTANCE is built once during class initialization with the route
 * guestHome, a title read from the Home_Home key, and false as its last flag.
 */
package app.home3;

import app.api.Keys;
import app.common.model.TitledItem;
import app.connectivity2.ResourceStrings;
import app.layout.Dimens;

public final class HomeItem extends TitledItem {
   public static final HomeItem INSTANCE;

   static {
      var title = ResourceStrings.getString2(Keys.keyOf("Home_Home"));
      var dimens = Dimens.INSTANCE;
      INSTANCE = new HomeItem(2131166204, 2131166200, "guestHome", title, false);
   }

   public HomeItem(int iconRes, int selectedIconRes, String route, String title, boolean hasNewItems) {
      super(iconRes, selectedIconRes, route, title, hasNewItems);
   }
}
