/*
 * Sorts SoundOption values by enum ordinal, so constants declared earlier come first. A
 * non-SoundOption argument throws ClassCastException.
 */
package app.viewmapper;

import kotlin.comparisons.ComparisonsKt;
import app.elneto.SoundOption;
import java.util.Comparator;

public final class OrdinalComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((SoundOption) first).ordinal(), ((SoundOption) second).ordinal());
    }
}
