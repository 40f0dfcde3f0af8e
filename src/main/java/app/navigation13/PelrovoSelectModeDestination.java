/*
 * Pelrovo destination for the mode selection screen that carries a tank side; the route is fixed,
 * while equals, hashCode and toString all derive from tankType alone.
 */
package app.navigation13;

import app.galrora.TankSide;

public final class PelrovoSelectModeDestination extends PelrovoDestination {

  public final TankSide tankType;

  public PelrovoSelectModeDestination(TankSide tankSide) {
    this.tankType = tankSide;
  }

  @Override
  public String route() {
    return "ToPelrovoSelectModeScreen";
  }

  /**
   * Two destinations are equal when they hold the same TankSide reference, or when both hold null.
   */
  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      return (obj instanceof PelrovoSelectModeDestination) && this.tankType == ((PelrovoSelectModeDestination) obj).tankType;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A null tankType hashes to 0, so a destination without a side still hashes without error.
    TankSide tankSide = this.tankType;
    if (tankSide == null) {
      return 0;
    }
    return tankSide.hashCode();
  }

  public String toString() {
    return "ToPelrovoSelectModeScreen(tankType=" + this.tankType + ")";
  }

}
