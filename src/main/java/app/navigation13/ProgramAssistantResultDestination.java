/*
 * Program assistant destination, used through its shared INSTANCE, routing to
 * ToProgramAssistantResult, its Destination name.
 */
package app.navigation13;

public final class ProgramAssistantResultDestination extends ProgramAssistantDestination {

  public static final ProgramAssistantResultDestination INSTANCE = new ProgramAssistantResultDestination();

  @Override
  public String route() {
    return "ToProgramAssistantResult";
  }

}
