/*
 * Robolectric replaces GLES20's static methods with RecordingGLES20, which appends one string per
 * call to the file-level calls list. The test drives the renderer's callbacks in surface order,
 * created, then changed, then one frame, with null GL and config arguments. It compares the
 * recorded strings. The attribute and uniform lookups answer the fixed locations 7 and 9, so the
 * expected strings can name them. The mesh values come from the renderer itself.
 */
package app.render

import android.opengl.GLES20
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The triangle view's renderer, on a GL that records the calls it gets (this host has no GPU): the
 * surface's clear colour and viewport, and each frame drawn with the mesh built on surface creation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [TriangleRendererTest.RecordingGLES20::class])
class TriangleRendererTest {

    /**
     * The calls list is top-level and outlives a test instance, so it is emptied after each test
     * to keep one run's calls out of the next.
     */
    @After
    fun clear() = calls.clear()

    @Test
    fun clearsToYellowAndDrawsEachFrameWithTheMeshItBuilt() {
        val renderer = TriangleRenderer()
        // Creation comes first because the mesh is built here, and the draw below reads it.
        renderer.onSurfaceCreated(null, null)
        // Colour channels are given as 0..1 floats: 254/255 ≈ 0.996 and 205/255 ≈ 0.804. A
        // one-element list checks that exactly one clearColor call was made.
        assertEquals(listOf("clearColor ${254f / 255f} ${205f / 255f} 0.0 1.0"), calls.filter { it.startsWith("clearColor") })
        renderer.onSurfaceChanged(null, 640, 480)
        // Only the last call is checked, since the viewport must be what the size change leaves
        // set.
        assertEquals("viewport 0 0 640 480", calls.last())

        // Clearing here lets the frame's calls be compared as the whole list, in order.
        calls.clear()
        renderer.onDrawFrame(null)
        // The expected strings take program, stride, offset, colour and vertex count from the
        // renderer's own mesh, so the test checks how they are wired into GL, not their values.
        val mesh = renderer.triangle
        assertEquals(
            listOf(
                "clear ${GLES20.GL_COLOR_BUFFER_BIT}",
                "useProgram ${mesh.program}",
                "enable 7",
                "pointer 7 3 ${GLES20.GL_FLOAT} false ${mesh.stride} ${mesh.offset}",
                "color 9 ${mesh.color.toList()}",
                "draw ${GLES20.GL_TRIANGLES} 0 ${mesh.vertexCount}",
                "disable 7",
            ),
            calls,
        )
    }

    /** GLES20 that records the calls the renderer makes; the attribute is at 7, the colour uniform at 9. */
    @Implements(GLES20::class)
    class RecordingGLES20 {
        companion object {
            @JvmStatic @Implementation fun glClearColor(r: Float, g: Float, b: Float, a: Float) { calls += "clearColor $r $g $b $a" }
            @JvmStatic @Implementation fun glViewport(x: Int, y: Int, w: Int, h: Int) { calls += "viewport $x $y $w $h" }
            @JvmStatic @Implementation fun glClear(mask: Int) { calls += "clear $mask" }
            @JvmStatic @Implementation fun glUseProgram(program: Int) { calls += "useProgram $program" }
            /**
             * Any name other than vPosition answers -1, so a lookup under another name would show
             * up as -1 in the recorded pointer and enable calls.
             */
            @JvmStatic @Implementation fun glGetAttribLocation(program: Int, name: String): Int = if (name == "vPosition") 7 else -1
            @JvmStatic @Implementation fun glGetUniformLocation(program: Int, name: String): Int = if (name == "vColor") 9 else -1
            @JvmStatic @Implementation fun glEnableVertexAttribArray(index: Int) { calls += "enable $index" }
            @JvmStatic @Implementation fun glDisableVertexAttribArray(index: Int) { calls += "disable $index" }
            @JvmStatic @Implementation fun glVertexAttribPointer(index: Int, size: Int, type: Int, normalized: Boolean, stride: Int, offset: Int) {
                calls += "pointer $index $size $type $normalized $stride $offset"
            }
            @JvmStatic @Implementation fun glUniform4fv(location: Int, count: Int, v: FloatArray, offset: Int) { calls += "color $location ${v.toList()}" }
            @JvmStatic @Implementation fun glDrawArrays(mode: Int, first: Int, count: Int) { calls += "draw $mode $first $count" }
            /**
             * The program id is fixed at 3, so the useProgram string is the same on every run.
             */
            @JvmStatic @Implementation fun glCreateProgram(): Int = 3
        }
    }
}

/**
 * The list is top-level so the static shadow methods in the companion and the test body share one
 * list.
 */
private val calls = mutableListOf<String>()
