/*
 * Shared INSTANCE destination whose route, ToTimePickerDialog, equals its Destination constant
 * name.
 */
package app.navigation13;

public final class TimePickerDialogDestination extends ScreenDestination {

  public static final TimePickerDialogDestination INSTANCE = new TimePickerDialogDestination();

  @Override
  public String route() {
    return "ToTimePickerDialog";
  }

}
