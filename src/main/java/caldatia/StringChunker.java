package caldatia;

import androidx.compose.runtime.Composer;
import app.care.cleaning.CarePagerGuideContent;
import app.care.cleaning.CarePagerGuidePageKt;
import app.api.TextKey;
import app.analytics.AnalyticsEvent;
import app.analytics.TrackScreenViewKt;
import app.internal.StringFormatter;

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

    /**
     * The snackbar text that a shortcut was set: [key]'s text with the favorite's [name] and the
     * shortcut's [label] put into its placeholders, read through [formatter].
     */
    public static String createShortcutSnackbar(StringFormatter formatter, TextKey key, String name, String label) {
        return StringFormatter.format(key, name, label);
    }

    /**
     * Reports [event] as a screen view once the screen enters the composition: the compiled-form
     * call of app.analytics.TrackScreenView that app.cleaning.ui.IndexedDispatchAction makes.
     */
    public static void chunk(AnalyticsEvent event, Composer composer, int changed) {
        TrackScreenViewKt.TrackScreenView(event, composer, changed);
    }

    /** A cleaning step's screen in the compiled form (app.navigation.FillElementCompanion's default kind): app.care.cleaning.CleaningStepScreen. */
    public static void CleaningStepScreen(androidx.navigation.NavController navController, app.care.cleaning.DrainFilterGuideViewModel viewModel,
            app.care.cleaning.CleaningStep step, Composer composer, int changed) {
        app.care.cleaning.CleaningStepScreenKt.CleaningStepScreen(navController, viewModel, step, composer, changed);
    }
}
