/*
 * Empty abstract FeedAction subtype; AddNewAppliance extends it.
 */
package app.setup2;

import app.feed3.FeedAction;

public abstract class ApplianceStateBaseE extends FeedAction {
}
