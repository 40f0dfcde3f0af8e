/*
 * Shared INSTANCE destination whose route, ToProgramPersonalisation, equals its Destination
 * constant name exactly.
 */
package app.navigation13;

public final class ProgramPersonalisationDestination extends ScreenDestination {

  public static final ProgramPersonalisationDestination INSTANCE = new ProgramPersonalisationDestination();

  @Override
  public String route() {
    return "ToProgramPersonalisation";
  }

}
