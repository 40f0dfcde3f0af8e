package app.ui11;

import androidx.compose.runtime.Composer;
import app.config.ConfigData;

/**
 * A config screen's content drawn from a ConfigData, in the compiled form (explicit Composer and
 * changed int) that app.cleaning.ui.IndexedDispatchAction (kind 10) calls. ConfigData carries no
 * fields, so there is nothing to draw.
 */
public final class ContentConfig {
    private ContentConfig() {
    }

    public static void renderConfig(ConfigData config, Composer composer, int changed) {
    }

    /** The numbered label of a text key (IndexedLabels.IndexedLabel), as app.device.ui.IntDispatchLambda calls it. */
    public static void IndexedLabel(int index, app.api.TextKey key, Composer composer, int changed) {
        IndexedLabels.IndexedLabel(index, key, composer, changed);
    }

    /**
     * The content item in the compiled form (changed int, click action, label resolver, composer)
     * that app.camera.CameraActionDispatcher calls for its other modes.
     */
    public static void ContentItem(int changed, kotlin.jvm.functions.Function0<kotlin.Unit> onClick,
                                   app.connectivity2.LabelResolver labels, Composer composer) {
        app.camera.CameraActionBridges.contentItem(changed, onClick, labels, composer);
    }
}
