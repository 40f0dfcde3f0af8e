/*
 * Program assistant destination for one step, carrying whether it is the entry point and which
 * appliance option it asks about. Every step shares one route, so the screen tells steps apart
 * only by these fields. equals, hashCode and toString use both fields, so steps differing in
 * either compare unequal.
 */
package app.navigation13;

import app.selection.ApplianceOption;

public final class ProgramAssistantStepDestination extends ProgramAssistantDestination {

  public final boolean isEntryPoint;
  public final ApplianceOption parameterType;

  public ProgramAssistantStepDestination(boolean isEntryPoint, ApplianceOption applianceOption) {
    this.isEntryPoint = isEntryPoint;
    this.parameterType = applianceOption;
  }

  @Override
  public String route() {
    return "ToProgramAssistantStep";
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof ProgramAssistantStepDestination) {
        ProgramAssistantStepDestination programAssistantStepDestination = (ProgramAssistantStepDestination) obj;
        // The entry-point flag is checked first; parameterType is then compared by reference.
        if (this.isEntryPoint != programAssistantStepDestination.isEntryPoint) {
          return false;
        }
        return this.parameterType == programAssistantStepDestination.parameterType;
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Needs a non-null parameterType, since it is dereferenced here. Boolean.hashCode gives 1231
    // for true and 1237 for false, so an entry-point step adds 38161 and any other step adds 38347
    // to the option's hash.
    return this.parameterType.hashCode() + (Boolean.hashCode(this.isEntryPoint) * 31);
  }

  public String toString() {
    return "ToProgramAssistantStep(isEntryPoint=" + this.isEntryPoint + ", parameterType=" + this.parameterType + ")";
  }

}
