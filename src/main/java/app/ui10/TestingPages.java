package app.ui10;

import androidx.compose.runtime.Composer;

/**
 * The design-system testing pages in the compiled form that Kotlin callers cannot write (a Java
 * bridge): the canvas page is the four-slider overlay panel.
 */
public final class TestingPages {
    private TestingPages() {
    }

    /** The canvas testing page: {@code FourSliderPanel}. */
    public static void canvasPage(Composer composer, int changed) {
        WellbeingComposables.FourSliderPanel(composer, changed);
    }
}
