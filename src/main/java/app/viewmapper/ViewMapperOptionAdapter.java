/*
 * Adapts a PlainItem into a CardModel. Enabled state follows isAvailable, getMenu hands back the
 * same item as an ApplianceOption2, and getIcon returns its property code.
 */
package app.viewmapper;

import capability.ApplianceCode;
import options.ApplianceOption2;
import options.PlainItem;

public final class ViewMapperOptionAdapter implements CardModel {
    public final PlainItem state;

    public ViewMapperOptionAdapter(PlainItem plainItem) {
        this.state = plainItem;
    }

    @Override
    // app.viewmapper.CardModel
    public final boolean isEnabled() {
        return this.state.isAvailable();
    }

    public final ApplianceOption2 getMenu() {
        return state;
    }

    public final ApplianceCode getIcon() {
        return this.state.getProperty();
    }
}
