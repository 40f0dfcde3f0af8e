/*
 * Shared INSTANCE destination whose route, ToDisplayBrightnessScreen, equals its Destination
 * constant name.
 */
package app.navigation13;

public final class DisplayBrightnessDestination extends ScreenDestination {

  public static final DisplayBrightnessDestination INSTANCE = new DisplayBrightnessDestination();

  @Override
  public String route() {
    return "ToDisplayBrightnessScreen";
  }

}
