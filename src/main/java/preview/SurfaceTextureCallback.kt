package preview

import android.graphics.SurfaceTexture

/**
 * The callback of a texture-view preview: [implementation] is the preview that keeps the surface
 * texture waiting to be released once the camera lets it go.
 */
class SurfaceTextureCallback(val implementation: Implementation) {
    class Implementation {
        var surfaceTextureToRelease: SurfaceTexture? = null
    }
}
