/*
 * Shared INSTANCE destination whose route, ToEndOfCycleSoundScreen, equals its Destination
 * constant name.
 */
package app.navigation13;

public final class EndOfCycleSoundDestination extends ScreenDestination {

  public static final EndOfCycleSoundDestination INSTANCE = new EndOfCycleSoundDestination();

  @Override
  public String route() {
    return "ToEndOfCycleSoundScreen";
  }

}
