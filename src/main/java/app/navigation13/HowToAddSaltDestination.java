/*
 * Shared INSTANCE destination whose route, ToHowToAddSaltInterstitial, equals its Destination
 * constant.
 */
package app.navigation13;

public final class HowToAddSaltDestination extends ScreenDestination {

  public static final HowToAddSaltDestination INSTANCE = new HowToAddSaltDestination();

  @Override
  public String route() {
    return "ToHowToAddSaltInterstitial";
  }

}
