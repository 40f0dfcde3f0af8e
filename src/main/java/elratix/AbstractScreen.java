/*
 * An abstract base that adds nothing to ApplianceStateChange, so subclasses inherit its behavior
 * unchanged.
 */
package elratix;

import app.uievent.ApplianceStateChange;

public abstract class AbstractScreen extends ApplianceStateChange {
}
