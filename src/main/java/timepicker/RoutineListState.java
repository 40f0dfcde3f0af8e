/*
 * A period listener that can also be given a ContentNode as its content.
 */
package timepicker;

import fieldspec.ContentNode;

public interface RoutineListState extends PeriodListener {
    void setContent(ContentNode node);
}
