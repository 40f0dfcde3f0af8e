package com.ixretra.oneapp.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The program's start under Robolectric (README): launches the launcher activity and saves a
 * picture of its first screen to target/start-screen.png. Run on its own with
 * `mvn test -Dtest=StartMainActivity`; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartMainActivity {

    @Test
    fun start() {
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName("com.ixretra.oneapp.android.common.pages.unrestricted.MainActivity") as Class<out Activity>
        val activity = Robolectric.buildActivity(launcher).setup().get()
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
