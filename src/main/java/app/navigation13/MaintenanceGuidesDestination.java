/*
 * Shared INSTANCE destination whose route, ToMaintenanceGuidesScreen, equals its Destination
 * constant name.
 */
package app.navigation13;

public final class MaintenanceGuidesDestination extends ScreenDestination {

  public static final MaintenanceGuidesDestination INSTANCE = new MaintenanceGuidesDestination();

  @Override
  public String route() {
    return "ToMaintenanceGuidesScreen";
  }

}
