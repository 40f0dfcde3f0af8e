package app.render

import android.opengl.GLES20
import android.opengl.GLES20.*
import android.opengl.GLSurfaceView
import app.mesh.TriangleMesh
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

 class TriangleRenderer : GLSurfaceView.Renderer {
    lateinit var triangle: TriangleMesh

    override fun onDrawFrame(gl: GL10?) {
        // Only the colour buffer is cleared, because no depth buffer is used.
        glClear(GL_COLOR_BUFFER_BIT)
        // Get the program from the TriangleMesh
        val mProgram = triangle.program
        glUseProgram(mProgram)

        // Get the position attribute location from the shader program
        val mPositionHandle = glGetAttribLocation(mProgram, "vPosition")

        // Enable a handle to the triangle vertices
        glEnableVertexAttribArray(mPositionHandle)

        // Prepare the triangle coordinate data
        glVertexAttribPointer(
            mPositionHandle, 3,
            GLES20.GL_FLOAT, false,
            triangle.stride, triangle.offset
        )

        // Set the color for rendering the triangle
        val mColorHandle = glGetUniformLocation(mProgram, "vColor")
        glUniform4fv(mColorHandle, 1, triangle.color, 0)

        // Draw the triangle
        glDrawArrays(GL_TRIANGLES, 0, triangle.vertexCount);

        // Disable handles that are no longer needed
        glDisableVertexAttribArray(mPositionHandle)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        glViewport(0, 0, width, height)
    }

    /**
     * This runs on the GL thread each time the surface is created, so the mesh and its buffers are
     * rebuilt with it.
     */
    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        // The colour channels are divided by 255 to map byte values into the 0 to 1 range OpenGL
        // expects.
        glClearColor(254.0f / 255f, 205.0f / 255f, 0f, 1.0f)
        triangle = TriangleMesh()
        var triangleCoordinates: FloatArray
        val vertexBuffer: FloatBuffer
        var drawListBuffer: ShortBuffer
        triangleCoordinates = floatArrayOf( // in counter-clockwise order:
            -0.5f, 0.5f, 0.0f,  // top left
            -0.5f, -0.5f, 0.0f,  // bottom left
            0.5f, -0.5f, 0.0f,  // bottom right
            0.5f, 0.5f, 0.0f // top right
        )

        // initialize vertex byte buffer for shape coordinates
        val bb = ByteBuffer.allocateDirect(
            // (number of coordinate values * 4 bytes per float)
            triangleCoordinates.size * 4
        )
        // use the device hardware's native byte order
        bb.order(ByteOrder.nativeOrder())

        // create a floating point buffer from the ByteBuffer
        vertexBuffer = bb.asFloatBuffer()
        // add the coordinates to the FloatBuffer
        vertexBuffer.put(triangleCoordinates)
        // set the buffer to read the first coordinate
        vertexBuffer.position(0)
        // Two triangles, 0-1-2 and 0-2-3, share an edge and together make a square.
        val drawOrder = shortArrayOf(0, 1, 2, 0, 2, 3) // order to draw vertices

        // initialize byte buffer for the draw list
        val dlb =
            ByteBuffer.allocateDirect(
                // (# of indices * 2 bytes per short)
                drawOrder.size * 2
            )
        dlb.order(ByteOrder.nativeOrder())
        drawListBuffer = dlb.asShortBuffer()
        drawListBuffer.put(drawOrder)
        // The position is rewound so reads start at the first index.
        drawListBuffer.position(0)
    }

}
