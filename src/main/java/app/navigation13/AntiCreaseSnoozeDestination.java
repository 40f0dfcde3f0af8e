/*
 * Shared INSTANCE destination whose route, ToAntiCreaseSnoozeScreen, equals its Destination
 * constant name.
 */
package app.navigation13;

public final class AntiCreaseSnoozeDestination extends ScreenDestination {

  public static final AntiCreaseSnoozeDestination INSTANCE = new AntiCreaseSnoozeDestination();

  @Override
  public String route() {
    return "ToAntiCreaseSnoozeScreen";
  }

}
