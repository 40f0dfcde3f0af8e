/*
 * PermissionConfig with no behavior of its own; the constructor passes the store, both request
 * settings and the analytics event straight to the parent.
 */
package app.permissions2;

import app.analytics.AnalyticsEvent;
import app.permissions.config.BackoffSettings;
import app.permissions.config.RequestSettings;
import app.permissions.state.PermissionStore;

public final class DefaultPermissionConfig extends PermissionConfig {
   /**
    * One instance, created at class load and shared by every reader of this field.
    */
   public static final BackoffSettings defaultBackoff = new BackoffSettings(0L, 127);

   public DefaultPermissionConfig(PermissionStore store, RequestSettings primarySettings, RequestSettings secondarySettings, AnalyticsEvent analyticsEvent) {
      super(store, primarySettings, secondarySettings, analyticsEvent);
   }
}
