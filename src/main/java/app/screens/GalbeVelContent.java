package app.screens;

import androidx.compose.runtime.Composer;
import app.care.cycle.CycleContentViewsKt;
import app.galbevel.LinkServicesAction;
import app.handlers.PairAction;
import app.linkedmodel.DeeplinkUrl;
import kotlin.Unit;

/**
 * The linked services list in compiled form (Composer and changed int), handed to CycleContentViews;
 * a link's click goes to the screen model as PairAction kind 10 does.
 */
public final class GalbeVelContent {
    private GalbeVelContent() {
    }

    public static void content(DeeplinkUrl url, LinkServicesAction action, Composer composer, int changed) {
        CycleContentViewsKt.linkedServices(url, link -> {
            new PairAction(10, action, link).invoke();
            return Unit.INSTANCE;
        }, composer, 0);
    }
}
