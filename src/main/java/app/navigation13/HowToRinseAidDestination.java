/*
 * Shared INSTANCE destination whose route, ToHowToRinseAid, equals its Destination constant.
 */
package app.navigation13;

public final class HowToRinseAidDestination extends ScreenDestination {

  public static final HowToRinseAidDestination INSTANCE = new HowToRinseAidDestination();

  @Override
  public String route() {
    return "ToHowToRinseAid";
  }

}
