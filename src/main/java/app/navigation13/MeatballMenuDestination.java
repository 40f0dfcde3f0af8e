/*
 * Shared INSTANCE destination whose route, ToMeatballMenu, equals its Destination constant.
 */
package app.navigation13;

public final class MeatballMenuDestination extends ScreenDestination {

  public static final MeatballMenuDestination INSTANCE = new MeatballMenuDestination();

  @Override
  public String route() {
    return "ToMeatballMenu";
  }

}
