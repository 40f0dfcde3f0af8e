package app.viewmapper;

import app.screens2.CheckoutScreens;
import app.elneto.SoundOption;
import java.util.Comparator;

/**
 * Orders SoundOption values by their enum ordinal.
 */
public final class OrdinalComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return CheckoutScreens.compareNullable(((SoundOption) first).ordinal(), ((SoundOption) second).ordinal());
    }
}
