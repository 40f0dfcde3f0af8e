/*
 * Shared INSTANCE destination whose route, ToHowToCleanLintInterstitial, equals its Destination
 * constant name.
 */
package app.navigation13;

public final class HowToCleanLintDestination extends ScreenDestination {

  public static final HowToCleanLintDestination INSTANCE = new HowToCleanLintDestination();

  @Override
  public String route() {
    return "ToHowToCleanLintInterstitial";
  }

}
