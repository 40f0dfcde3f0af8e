/*
 * Shared INSTANCE destination whose route, ToHowToCleanTheDrumInterstitialForStartCommand, is kept
 * apart from the plain drum route and equals its Destination constant.
 */
package app.navigation13;

public final class HowToCleanDrumForStartCommandDestination extends ScreenDestination {

  public static final HowToCleanDrumForStartCommandDestination INSTANCE = new HowToCleanDrumForStartCommandDestination();

  @Override
  public String route() {
    return "ToHowToCleanTheDrumInterstitialForStartCommand";
  }

}
