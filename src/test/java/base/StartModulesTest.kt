package base

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.ixretra.oneapp.android.OneApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.error.DefinitionParameterException
import org.koin.core.error.NoParameterFoundException
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The start's Koin wiring: with the Koin that the app's own start gives (OneApp starts it with
 * app.di.modules.StartModules: base/StartModules.kt and the modules it lists), every definition
 * builds, save those that are built from what their caller passes (parametersOf) and the known
 * gaps below. A definition that breaks (a class it is built with that no module defines, a
 * constructor that throws) fails the test with its root cause.
 */
@RunWith(RobolectricTestRunner::class)
class StartModulesTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun everyDefinitionWithoutParametersResolves() {
        AndroidKeyStoreForTests.install()
        assertTrue(ApplicationProvider.getApplicationContext<Application>() is OneApp)
        val koin = GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.scopeQualifier == koin.scopeRegistry.rootScope.scopeQualifier }
        val broken = ArrayList<String>()
        val stillGaps = HashSet<String>()
        var built = 0
        for (definition in definitions) {
            val type = definition.primaryType
            val cause = try {
                try {
                    koin.get<Any>(type, definition.qualifier, null)
                } catch (failure: Throwable) {
                    // A view model that takes the saved state gets one from koinViewModel(); so here.
                    if (rootOf(failure).message?.contains(SavedStateHandle::class.java.name) != true) throw failure
                    koin.get<Any>(type, definition.qualifier) { parametersOf(SavedStateHandle()) }
                }
                built++
                null
            } catch (failure: Throwable) {
                rootOf(failure)
            } ?: continue
            // Built from what the caller passes: not to be had without it.
            if (cause is NoParameterFoundException || cause is DefinitionParameterException) continue
            val gap = KNOWN_GAPS[type.java.name]
            if (gap != null && cause.message.orEmpty().contains(gap)) {
                stillGaps += type.java.name
                continue
            }
            broken += "${type.java.name}${definition.qualifier?.let { " ($it)" } ?: ""}: ${cause.javaClass.simpleName}: ${cause.message}"
        }
        assertTrue("definitions that do not build:\n" + broken.joinToString("\n"), broken.isEmpty())
        val mended = KNOWN_GAPS.keys - stillGaps
        assertTrue("known gaps that now build (drop them from KNOWN_GAPS): $mended", mended.isEmpty())
        assertTrue("only $built definitions built", built > 500)
    }

    private fun rootOf(failure: Throwable): Throwable {
        var cause = failure
        while (cause.cause != null && cause.cause !== cause) cause = cause.cause!!
        return cause
    }

    private companion object {
        /**
         * The definitions that do not build yet, each with what its failure names: a type that no
         * class of the tree implements, or a state the start does not have.
         */
        val KNOWN_GAPS = mapOf(
            // Built with a connection listener (an empty interface that nothing implements).
            "app.appliance.SettingsStoreHolder" to "app.connectivity.ConnectionListener",
            // Opens for the selected appliance; a fresh start has none.
            "app.scheduler.info.CareSchedulerViewModel" to "without a selected appliance",
        )
    }
}
