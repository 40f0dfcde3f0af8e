/*
 * Guest task navigation item. INSTANCE is built during class initialization with the route
 * guest_task, a title read from the Home_Tasks key, and false as its last flag.
 */
package app.home3;

import app.api.Keys;
import app.common.model.TitledItem;
import app.connectivity2.ResourceStrings;
import app.layout.Dimens;

public final class TasksItem extends TitledItem {
   public static final TasksItem INSTANCE;

   static {
      var title = ResourceStrings.getString2(Keys.keyOf("Home_Tasks"));
      var dimens = Dimens.INSTANCE;
      INSTANCE = new TasksItem(2131165736, 2131165735, "guest_task", title, false);
   }

   public TasksItem(int iconRes, int selectedIconRes, String route, String title, boolean hasNewItems) {
      super(iconRes, selectedIconRes, route, title, hasNewItems);
   }
}
