/*
 * Shared INSTANCE destination whose route, ToDishHowToAddSaltInterstitial, equals its Destination
 * constant name.
 */
package app.navigation13;

public final class DishHowToAddSaltDestination extends ScreenDestination {

  public static final DishHowToAddSaltDestination INSTANCE = new DishHowToAddSaltDestination();

  @Override
  public String route() {
    return "ToDishHowToAddSaltInterstitial";
  }

}
