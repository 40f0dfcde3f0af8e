/*
 * Shared INSTANCE destination whose route, ToInterstitialTips, equals its Destination constant
 * name.
 */
package app.navigation13;

public final class InterstitialTipsDestination extends ScreenDestination {

  public static final InterstitialTipsDestination INSTANCE = new InterstitialTipsDestination();

  @Override
  public String route() {
    return "ToInterstitialTips";
  }

}
