package illustrations;

import androidx.compose.runtime.Composer;

/**
 * A list item that shows one illustration of the app's resources, in the compiled form that its
 * callers call (an explicit Composer and its changed bits); it hands on to {@link ResourceItemContentKt}.
 */
public final class ResourceItem {
    private ResourceItem() {
    }

    public static void render(int resId, Composer composer, int changed) {
        ResourceItemContentKt.ResourceItemContent(resId, composer, changed & 14);
    }
}
