/*
 * Holds eight composable lambdas, each built once when the class is first initialised by wrapping
 * a content object from ComposablePreviewContent in composableLambdaInstance. Every field gets its
 * own key, and the false argument creates each lambda as untracked, so readers share fixed
 * instances instead of building new ones per composition.
 */
package app.ui7;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BodyStyles {
    public static final ComposableLambda bodyEmphasis;
    public static final ComposableLambda bodyExtraSmall;
    public static final ComposableLambda bodyInverse;
    public static final ComposableLambda bodyLarge;
    public static final ComposableLambda bodyMedium;
    public static final ComposableLambda bodyMuted;
    public static final ComposableLambda bodySmall;
    public static final ComposableLambda bodyStrong;

    static {
        // The first content object goes through a local before wrapping; the other seven are
        // fetched inline, each field taking its own getter.
        Object composablePreviewContent = ComposablePreviewContent.getListItemPreview();
        bodyLarge = ComposableLambdaKt.composableLambdaInstance(-248058748, false, composablePreviewContent);
        bodyMedium = ComposableLambdaKt.composableLambdaInstance(-122157381, false, ComposablePreviewContent.getListItemPreviewN());
        bodySmall = ComposableLambdaKt.composableLambdaInstance(-497990852, false, ComposablePreviewContent.getListItemPreviewX());
        bodyExtraSmall = ComposableLambdaKt.composableLambdaInstance(-873824323, false, ComposablePreviewContent.getListItemPreviewY());
        bodyStrong = ComposableLambdaKt.composableLambdaInstance(-1249657794, false, ComposablePreviewContent.getListItemPreviewZ());
        bodyEmphasis = ComposableLambdaKt.composableLambdaInstance(-1625491265, false, ComposablePreviewContent.getListItemPreviewP());
        bodyMuted = ComposableLambdaKt.composableLambdaInstance(-2001324736, false, ComposablePreviewContent.getListItemPreviewQ());
        bodyInverse = ComposableLambdaKt.composableLambdaInstance(1917809089, false, ComposablePreviewContent.getListItemPreviewR());
    }
}
