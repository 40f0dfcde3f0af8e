/*
 * Shared INSTANCE destination routing to SchedulerScreen, a Destination name without the To
 * prefix.
 */
package app.navigation13;

public final class SchedulerScreenDestination extends ScreenDestination {

  public static final SchedulerScreenDestination INSTANCE = new SchedulerScreenDestination();

  @Override
  public String route() {
    return "SchedulerScreen";
  }

}
