/*
 * A clock listener that can also be handed a ContentNode to apply.
 */
package timepicker;

import fieldspec.ContentNode;

public interface ApplianceRemoval extends ClockListener {
    void applyContent(ContentNode node);
}
