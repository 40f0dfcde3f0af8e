package app.mesh

import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * One triangle ready for OpenGL ES 2.0 drawing: its shader [program] (a vertex shader that takes
 * the attribute `vPosition` and a fragment shader that paints the uniform `vColor`), its vertices
 * in a vertex buffer object and its fill [color].
 *
 * Build it on the GL thread (in onSurfaceCreated), where a GL context is current. The vertex
 * buffer stays bound to GL_ARRAY_BUFFER, so a renderer points the position attribute at it with
 * [stride] and the byte [offset] of the first vertex and draws [vertexCount] vertices.
 */
class TriangleMesh {
    /** The linked shader program. */
    val program: Int

    /** Red, green, blue and alpha of the fill, each 0..1. */
    val color: FloatArray = floatArrayOf(0.63671875f, 0.76953125f, 0.22265625f, 1.0f)

    /** Bytes from one vertex to the next. */
    val stride: Int = COORDS_PER_VERTEX * 4

    /** Byte offset of the first vertex in the bound vertex buffer. */
    val offset: Int = 0

    val vertexCount: Int = COORDINATES.size / COORDS_PER_VERTEX

    private val vertexBufferId: Int

    init {
        val vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER)
        val fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER)
        program = GLES20.glCreateProgram().also {
            GLES20.glAttachShader(it, vertexShader)
            GLES20.glAttachShader(it, fragmentShader)
            GLES20.glLinkProgram(it)
        }

        val data = ByteBuffer.allocateDirect(COORDINATES.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
            .put(COORDINATES)
        data.position(0)
        val ids = IntArray(1)
        GLES20.glGenBuffers(1, ids, 0)
        vertexBufferId = ids[0]
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId)
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, COORDINATES.size * 4, data, GLES20.GL_STATIC_DRAW)
    }

    private fun loadShader(type: Int, source: String): Int =
        GLES20.glCreateShader(type).also { shader ->
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
        }

    companion object {
        const val COORDS_PER_VERTEX = 3

        /** The corners, counter-clockwise: top, bottom left, bottom right. */
        private val COORDINATES = floatArrayOf(
            0.0f, 0.622008459f, 0.0f,
            -0.5f, -0.311004243f, 0.0f,
            0.5f, -0.311004243f, 0.0f,
        )

        private const val VERTEX_SHADER =
            "attribute vec4 vPosition;\n" +
                "void main() {\n" +
                "  gl_Position = vPosition;\n" +
                "}\n"

        private const val FRAGMENT_SHADER =
            "precision mediump float;\n" +
                "uniform vec4 vColor;\n" +
                "void main() {\n" +
                "  gl_FragColor = vColor;\n" +
                "}\n"
    }
}
