package panels;

import androidx.compose.runtime.Composer;
import zones.ZoneSummary;

/**
 * The climate sheet's panels in their compiled form, as the navigation lambdas call them with the
 * Composer (Kotlin compiled with the Compose plugin cannot make such calls, Java can); each hands on
 * to the composable unchanged.
 */
public final class ZonePanels {
    private ZonePanels() {
    }

    public static void ZoneDetails(ZoneSummary summary, Composer composer, int changed) {
        ZoneDetailsKt.ZoneDetails(summary, composer, changed);
    }
}
