/*
 * Tests AssetJsonReader.readAssetJson, which reads through the global AppContextHolder.context, by
 * giving that holder a ContextWrapper whose AssetManager is built over a temporary zip holding
 * assets/config.json. Because the holder is global, @After resets it to null so one test's context
 * cannot leak into the next.
 */
package app.connectivity2

import android.app.Application
import android.content.ContextWrapper
import android.content.res.AssetManager
import app.ui10.AppContextHolder
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Bundled JSON files: "name" reads the asset name.json; no context or no such asset reads as null. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssetJsonReaderTest {

    @After
    fun stop() {
        AppContextHolder.context = null
    }

    /** An application context whose assets come from a package holding assets/config.json. */
    private fun contextWithConfigAsset(json: String): ContextWrapper {
        // The temporary file is a zip laid out like an APK; the asset sits under assets/, so an
        // AssetManager over it finds it as config.json.
        val apk = File.createTempFile("assets", ".apk").apply { deleteOnExit() }
        ZipOutputStream(apk.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("assets/config.json"))
            zip.write(json.toByteArray())
            zip.closeEntry()
        }
        // AssetManager's no-argument constructor and addAssetPath are reached by reflection
        // because they are not public API; the path is added only after the zip stream is closed,
        // so its entries are complete.
        val assets = AssetManager::class.java.getDeclaredConstructor().newInstance()
        AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(assets, apk.path)
        return object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getAssets(): AssetManager = assets
        }
    }

    @Test
    fun anAssetIsReadWhole() {
        // The content holds a non-ASCII character and a second line, so the read must keep every
        // line and decode the UTF-8 bytes intact.
        AppContextHolder.context = contextWithConfigAsset("{\"a\": \"ü\"}\n{}")
        assertEquals("{\"a\": \"ü\"}\n{}", AssetJsonReader.readAssetJson("config"))
    }

    @Test
    fun noContextOrNoSuchAssetReadsAsNull() {
        // The holder is still null at this point, which alone gives null.
        assertNull(AssetJsonReader.readAssetJson("config"))
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        // With a context but no asset of that name, the result is null rather than an exception.
        assertNull(AssetJsonReader.readAssetJson("no_such_file"))
    }
}
