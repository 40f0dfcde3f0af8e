/*
 * Shared INSTANCE destination whose route, ToMaintenanceCareGuidesScreen, equals its Destination
 * constant name exactly.
 */
package app.navigation13;

public final class MaintenanceCareGuidesDestination extends ScreenDestination {

  public static final MaintenanceCareGuidesDestination INSTANCE = new MaintenanceCareGuidesDestination();

  @Override
  public String route() {
    return "ToMaintenanceCareGuidesScreen";
  }

}
