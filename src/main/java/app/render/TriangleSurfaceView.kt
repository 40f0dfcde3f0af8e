package app.render

import android.content.Context
import android.opengl.GLSurfaceView

 /**
  * The renderer is fixed when the view is built.
  */
 class TriangleSurfaceView(val renderer: TriangleRenderer, context: Context): GLSurfaceView(context) {

init{
    // Create an OpenGL ES 2.0 context
    setEGLContextClientVersion(2);

    // Set the Renderer for drawing on the GLSurfaceView
    setRenderer(renderer);
}

}
