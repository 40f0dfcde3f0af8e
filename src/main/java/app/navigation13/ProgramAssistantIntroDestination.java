/*
 * Program assistant destination, used through its shared INSTANCE, routing to
 * ToProgramAssistantIntro, its Destination name.
 */
package app.navigation13;

public final class ProgramAssistantIntroDestination extends ProgramAssistantDestination {

  public static final ProgramAssistantIntroDestination INSTANCE = new ProgramAssistantIntroDestination();

  @Override
  public String route() {
    return "ToProgramAssistantIntro";
  }

}
