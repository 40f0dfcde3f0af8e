/*
 * Shared INSTANCE destination whose route, ToOTAWhatsNewScreen, equals its Destination constant.
 */
package app.navigation13;

public final class OtaWhatsNewDestination extends ScreenDestination {

  public static final OtaWhatsNewDestination INSTANCE = new OtaWhatsNewDestination();

  @Override
  public String route() {
    return "ToOTAWhatsNewScreen";
  }

}
