/*
 * Shared INSTANCE destination whose route, ToHowToCleanTheDrumInterstitial, equals its Destination
 * constant name.
 */
package app.navigation13;

public final class HowToCleanDrumDestination extends ScreenDestination {

  public static final HowToCleanDrumDestination INSTANCE = new HowToCleanDrumDestination();

  @Override
  public String route() {
    return "ToHowToCleanTheDrumInterstitial";
  }

}
