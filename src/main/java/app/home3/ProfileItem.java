/*
 * Guest profile navigation item. INSTANCE is built during class initialization, so its title is
 * whatever ResourceStrings returns for the Home_Profile key at first use of the class.
 */
package app.home3;

import app.api.Keys;
import app.common.model.TitledItem;
import app.connectivity2.ResourceStrings;
import app.layout.Dimens;

public final class ProfileItem extends TitledItem {
   public static final ProfileItem INSTANCE;

   static {
      var title = ResourceStrings.getString2(Keys.keyOf("Home_Profile"));
      var dimens = Dimens.INSTANCE;
      INSTANCE = new ProfileItem(2131166900, 2131166899, "guest_profile", title, false);
   }

   public ProfileItem(int iconRes, int selectedIconRes, String route, String title, boolean hasNewItems) {
      super(iconRes, selectedIconRes, route, title, hasNewItems);
   }
}
