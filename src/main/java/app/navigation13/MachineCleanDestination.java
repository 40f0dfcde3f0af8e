/*
 * Shared INSTANCE destination whose route, ToMachineClean, equals its Destination constant.
 */
package app.navigation13;

public final class MachineCleanDestination extends ScreenDestination {

  public static final MachineCleanDestination INSTANCE = new MachineCleanDestination();

  @Override
  public String route() {
    return "ToMachineClean";
  }

}
