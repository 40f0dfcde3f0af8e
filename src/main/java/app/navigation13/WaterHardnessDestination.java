/*
 * Shared INSTANCE destination whose route, ToWaterHardnessScreen, equals its Destination constant.
 */
package app.navigation13;

public final class WaterHardnessDestination extends ScreenDestination {

  public static final WaterHardnessDestination INSTANCE = new WaterHardnessDestination();

  @Override
  public String route() {
    return "ToWaterHardnessScreen";
  }

}
