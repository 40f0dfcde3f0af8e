/*
 * Pins down three MiscUtils helpers: the index range checks, the mapping of each task error to a
 * snackbar text key, and drawable unwrapping. Each test calls a helper directly and checks either
 * its result or the exception it throws.
 */
package app.screens2

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.WrappedDrawable
import app.api.Keys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import tasks.TaskError

/** The range checks of the text helpers and the task error snackbars. */
class MiscUtilsTest {

    @Test
    fun anEmptyRangeAtTheEndIsValid() {
        // Start equal to end equal to length is an empty range at the very end, and it passes, so
        // end may equal the length.
        MiscUtils.checkStartEndIndices(5, 5, 5)
        MiscUtils.checkFromToIndices(0, 0, 0)
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun boundsAreCheckedBeforeOrder() {
        // Both indices are out of range and also in the wrong order (-1 > -2). Expecting
        // IndexOutOfBoundsException rather than IllegalArgumentException shows that the bounds
        // test runs first.
        MiscUtils.checkStartEndIndices(-1, -2, 5)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aStartAfterTheEndIsRejected() {
        // Both indices lie within 0..5, so only the order check fails, and it throws
        // IllegalArgumentException.
        MiscUtils.checkFromToIndices(3, 2, 5)
    }

    @Test
    fun eachTaskErrorHasItsSnackbar() {
        // The expected key is built with Keys.keyOf, so equality shows that the helper returns
        // that same key for each of the three errors.
        assertEquals(Keys.keyOf("Snackbar_SaveTask_Err"), MiscUtils.getSnackbarMessage(TaskError.TASK_NOT_ADDED))
        assertEquals(Keys.keyOf("Err_Tasks_TooMany_Snackbar"), MiscUtils.getSnackbarMessage(TaskError.TASK_EXCEEDED_LIMIT))
        assertEquals(Keys.keyOf("Error_TryAgain_Body"), MiscUtils.getSnackbarMessage(TaskError.ENABLE_TASK_ERROR))
    }

    @Test
    fun aWrappedDrawableGivesTheDrawableItWraps() {
        val inner = PlainDrawable()
        // This anonymous drawable also implements WrappedDrawable, so unwrapDrawable must follow
        // getWrappedDrawable to reach inner.
        val wrapper = object : PlainDrawable(), WrappedDrawable {
            override fun getWrappedDrawable(): Drawable = inner
            override fun setWrappedDrawable(drawable: Drawable) = Unit
        }
        assertSame(inner, MiscUtils.unwrapDrawable(wrapper))
        // A drawable that is not a wrapper comes back as the very same instance.
        assertSame(inner, MiscUtils.unwrapDrawable(inner))
    }

    /**
     * A minimal concrete Drawable whose methods do nothing, so the tests deal only with object
     * identity.
     */
    private open class PlainDrawable : Drawable() {
        override fun draw(canvas: Canvas) = Unit
        override fun setAlpha(alpha: Int) = Unit
        override fun setColorFilter(colorFilter: ColorFilter?) = Unit
        @Deprecated("Drawable's own") override fun getOpacity(): Int = PixelFormat.OPAQUE
    }
}
