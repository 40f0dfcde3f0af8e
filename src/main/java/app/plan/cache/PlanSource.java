/*
 * Supplies connectivity data: a change built from a list item, a list and four flags, a trigger
 * found by key and flag, a plan summary, and app info totals.
 */
package app.plan.cache;

import app.appliance.model2.ListItem;
import app.setup.AppInfo;
import app.setup.ConnectivityChange;
import app.setup.ConnectivityTrigger;
import app.setup.PlanSummary;

import java.util.List;

public interface PlanSource {
    ConnectivityChange getChange(ListItem listItem, List list, boolean first, boolean second, boolean third, boolean fourth);

    ConnectivityTrigger findBucket(String key, boolean flag);

    PlanSummary getSummary();

    AppInfo getTotals();
}
