/*
 * Final subclass of DestinationBase that declares no members of its own.
 */
package app.navigation13;

import routing.DestinationBase;

public final class ReservedDestinationFive extends DestinationBase {
}
