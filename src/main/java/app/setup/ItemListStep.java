/*
 * Setup screen base whose subclasses supply the list of items to show.
 */
package app.setup;

import java.util.List;

public abstract class ItemListStep extends ApplianceSetupScreen {
    public abstract List getItems();
}
