/*
 * Shared INSTANCE destination routing to EmptyView, a Destination name without the To prefix.
 */
package app.navigation13;

public final class EmptyViewDestination extends ScreenDestination {

  public static final EmptyViewDestination INSTANCE = new EmptyViewDestination();

  @Override
  public String route() {
    return "EmptyView";
  }

}
