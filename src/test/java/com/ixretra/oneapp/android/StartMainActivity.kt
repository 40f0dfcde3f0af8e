package com.ixretra.oneapp.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import cloud.CloudServer
import com.ixretra.oneapp.android.common.pages.unrestricted.MainActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import testsupport.AndroidKeyStoreForTests
import testsupport.CloudStandIn

/**
 * The program's start under Robolectric (README): the application that the manifest names starts,
 * the manifest's launcher activity opens, and its first screen for a signed-out user (the landing
 * page, with the sign-in header) shows. Saves a picture of that screen to target/start-screen.png;
 * `mvn test -Dtest=StartMainActivity` runs it alone. The app runs against the cloud's stand-in
 * server (stubs/cloud), started first with the data file that `-Doneapp.cloud.data=<file>` (or the
 * environment variable ONEAPP_CLOUD_DATA) names, else stubs/cloud/sample.json; the app's base
 * address (oneapp.api.baseUrl) and socket address (oneapp.api.wsUrl) point at it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartMainActivity {

    @get:Rule
    val cloud = CloudStandIn.file(CloudServer.dataFile().path)

    @After
    fun stop() = stopKoin()

    @Test
    fun start() {
        AndroidKeyStoreForTests.install()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(app is OneApp)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(activity is MainActivity)
        val root = activity.window.decorView
        val texts = texts(composeRoot(root)!!.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(texts.toString(), texts.any { it.contains("Login_Signin_Header") })
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
