/*
 * Pelrovo destination told apart by an int type, with six shared constants for types 0 to 5;
 * route() switches on that type to pick the route string.
 */
package app.navigation13;

public final class PelrovoMenuDestination extends PelrovoDestination {

  /**
   * Each constant's number selects its route in route(); for example FAQ's type 2 maps to
   * ToPelrovoFAQ.
   */
  public static final PelrovoMenuDestination DISABLED = new PelrovoMenuDestination(0);
  public static final PelrovoMenuDestination DOSAGE_GUIDE = new PelrovoMenuDestination(1);
  public static final PelrovoMenuDestination FAQ = new PelrovoMenuDestination(2);
  public static final PelrovoMenuDestination FILL_LIQUID = new PelrovoMenuDestination(3);
  public static final PelrovoMenuDestination GUIDE = new PelrovoMenuDestination(4);
  public static final PelrovoMenuDestination MENU = new PelrovoMenuDestination(5);

  /**
   * Not range-checked, so any number outside 0 to 4 still yields a route.
   */
  public final int type;

  public PelrovoMenuDestination(int type) {
    this.type = type;
  }

  @Override
  public String route() {
    switch (this.type) {
      case 0:
        return "ToPelrovoDisabledScreen";
      case 1:
        return "ToPelrovoDosageGuideScreen";
      case 2:
        return "ToPelrovoFAQ";
      case 3:
        return "ToPelrovoFillLiquidScreen";
      case 4:
        return "ToPelrovoGuideScreen";
      // Reached by MENU's type 5 and by any unlisted number, so type 9 or -1 also gives
      // ToPelrovoMenu.
      default:
        return "ToPelrovoMenu";
    }
  }

}
