/*
 * Shared INSTANCE destination whose route, ToExtraRinseDefaultScreen, equals its Destination
 * constant name.
 */
package app.navigation13;

public final class ExtraRinseDefaultDestination extends ScreenDestination {

  public static final ExtraRinseDefaultDestination INSTANCE = new ExtraRinseDefaultDestination();

  @Override
  public String route() {
    return "ToExtraRinseDefaultScreen";
  }

}
