/*
 * Shared INSTANCE destination whose route, ToHowToCleanDrainFilterInterstitial, equals its
 * Destination constant name exactly.
 */
package app.navigation13;

public final class HowToCleanDrainFilterDestination extends ScreenDestination {

  public static final HowToCleanDrainFilterDestination INSTANCE = new HowToCleanDrainFilterDestination();

  @Override
  public String route() {
    return "ToHowToCleanDrainFilterInterstitial";
  }

}
