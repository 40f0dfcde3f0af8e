/*
 * Shared INSTANCE destination whose route, ToExtraRinseDefaultTabsScreen, equals its Destination
 * constant name exactly.
 */
package app.navigation13;

public final class ExtraRinseDefaultTabsDestination extends ScreenDestination {

  public static final ExtraRinseDefaultTabsDestination INSTANCE = new ExtraRinseDefaultTabsDestination();

  @Override
  public String route() {
    return "ToExtraRinseDefaultTabsScreen";
  }

}
