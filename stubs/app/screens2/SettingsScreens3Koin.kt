// Thin adapter, not app code: hands on to the real Koin (org.koin.core.Koin through
// org.koin.mp.KoinPlatformTools, as org.koin.java.KoinJavaComponent.getKoin() does). It stands in
// stubs/ because the app's code reaches the global Koin through this one merged name in many
// files, in several shapes (getKoin(), koin, koin(), get<T>(), current()), from Kotlin and Java.
// The app's own composables that the code also calls under this name live in
// src/main/java/app/screens2/SettingsScreens3.kt (class SettingsScreens3Kt).
package app.screens2

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.mp.KoinPlatformTools
import app.navigation9.showPlainDestination

object SettingsScreens3 {
    /** The Koin of the started application (KoinJavaComponent.getKoin()). */
    @JvmStatic
    fun getKoin(): Koin = KoinPlatformTools.defaultContext().get()

    /** The same Koin, read as a property. */
    val koin: Koin
        @JvmName("koinProperty") get() = getKoin()

    /** The same Koin, called as a function. */
    fun koin(): Koin = getKoin()

    /** The started KoinApplication (GlobalContext.getKoinApplicationOrNull()). */
    @JvmStatic
    fun current(): KoinApplication = checkNotNull(GlobalContext.getKoinApplicationOrNull()) { "Koin is not started" }

    /** The same KoinApplication. */
    @JvmStatic
    fun instance(): KoinApplication = current()

    /** Resolves [T] from the root scope of the global Koin (Koin.get). */
    inline fun <reified T : Any> get(
        qualifier: Qualifier? = null,
        noinline parameters: ParametersDefinition? = null,
    ): T = getKoin().get(qualifier, parameters)

    /**
     * The settings detail screen in the compiled form app.actions.ActionRouter calls (the changed
     * flags first), under this name because Java reaches it here. No file gives its content: it
     * shows its title key and a back button (app.navigation9's plain destination).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SettingsDetailScreen(
        changed: Int,
        viewModel: app.actions2.ActionViewModel,
        navController: androidx.navigation.NavController,
        composer: androidx.compose.runtime.Composer,
    ) {
        showPlainDestination("SettingsDetailScreen", navController, composer, changed)
    }
}
