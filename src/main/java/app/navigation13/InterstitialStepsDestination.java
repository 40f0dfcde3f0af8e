/*
 * Shared INSTANCE destination whose route, ToInterstitialSteps, equals its Destination constant
 * name.
 */
package app.navigation13;

public final class InterstitialStepsDestination extends ScreenDestination {

  public static final InterstitialStepsDestination INSTANCE = new InterstitialStepsDestination();

  @Override
  public String route() {
    return "ToInterstitialSteps";
  }

}
