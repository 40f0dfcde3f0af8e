package caldatia;

import androidx.compose.runtime.Composer;
import app.care.cleaning.CarePagerGuideContent;
import app.care.cleaning.CarePagerGuidePageKt;

/**
 * The compiled-form call (explicit Composer and changed int) of the care guide page that
 * app.coroutine.timed.ScreenContentLambda (kind 1) makes: Kotlin compiled with the Compose plugin
 * cannot pass a Composer itself, Java can.
 */
public final class StringChunker {
    private StringChunker() {
    }

    /** Draws [page] as one page of a care guide pager (app.care.cleaning.CarePagerGuide). */
    public static void CarePagerGuide(CarePagerGuideContent page, Composer composer, int changed) {
        CarePagerGuidePageKt.CarePagerGuide(page, composer, changed);
    }
}
