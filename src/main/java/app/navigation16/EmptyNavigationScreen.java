/*
 * A final destination type that adds nothing to DestinationBase.
 */
package app.navigation16;

import routing.DestinationBase;

public final class EmptyNavigationScreen extends DestinationBase {
}
