/*
 * Screen destination for the program view carrying a float named iosScreenHeight; its route comes
 * from the Destination enum and equality compares the height.
 */
package app.navigation13;

public final class ProgramViewDestination extends ScreenDestination {

  public final float iosScreenHeight;

  public ProgramViewDestination(float f) {
    this.iosScreenHeight = f;
  }

  @Override
  public String route() {
    // Taken from the enum name, so this route follows any rename of ToProgramView.
    return Destination.ToProgramView.toString();
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==.
      return (obj instanceof ProgramViewDestination) && Float.compare(this.iosScreenHeight, ((ProgramViewDestination) obj).iosScreenHeight) == 0;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Float.hashCode agrees with Float.compare, so equal heights always hash alike.
    return Float.hashCode(this.iosScreenHeight);
  }

  public String toString() {
    return "ToProgramView(iosScreenHeight=" + this.iosScreenHeight + ")";
  }

}
