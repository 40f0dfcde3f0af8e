package app.country.select;

import app.model.DehumidifierOption;

import app.screens2.AirQualityComposables;

/**
 * Restart lambda that re-invokes the items section with the captured arguments.
 */
public final class ItemsBridge implements DA.n_2 {
    public final int kind;
    public final S2.w_2 items;
    public final DehumidifierOption tag;
    public final String title;
    public final DA.k_2 action;
    public final int changed;

    public ItemsBridge(S2.w_2 items, DehumidifierOption tag, String title, DA.k_2 action, int changed, int kind) {
        this.kind = kind;
        this.items = items;
        this.tag = tag;
        this.title = title;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        // Both branches make the same call, so kind does not change the behaviour.
        switch (this.kind) {
            case 0 -> {
                y0.p_2 c = (y0.p_2) composerObj;
                ((Integer) flagsObj).intValue();
                // Bit 0 is set on the captured changed flags before d0, as for every restart here.
                int flags = y0.d_2.d0(this.changed | 1);
                AirQualityComposables.ItemsSection(items, tag, title, action, c, flags);
                return pA.C_2.a;
            }
            default -> {
                y0.p_2 c = (y0.p_2) composerObj;
                ((Integer) flagsObj).intValue();
                int flags = y0.d_2.d0(this.changed | 1);
                AirQualityComposables.ItemsSection(items, tag, title, action, c, flags);
                return pA.C_2.a;
            }
        }
    }
}
