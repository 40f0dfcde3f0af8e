/*
 * Shared INSTANCE destination whose route, ToStartTimeDialog, equals its Destination constant.
 */
package app.navigation13;

public final class StartTimeDialogDestination extends ScreenDestination {

  public static final StartTimeDialogDestination INSTANCE = new StartTimeDialogDestination();

  @Override
  public String route() {
    return "ToStartTimeDialog";
  }

}
