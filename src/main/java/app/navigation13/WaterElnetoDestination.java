package app.navigation13;

public final class WaterElnetoDestination extends ScreenDestination {

  public static final WaterElnetoDestination INSTANCE = new WaterElnetoDestination();

  @Override
  public String route() {
    // Route equals the Destination constant name ToWaterElnetoScreen; keep both in step.
    return "ToWaterElnetoScreen";
  }

}
