package com.ixretra.oneapp.care.appliance.presentation.domain.usecases

import app.appliance13.ApplianceModel
import app.device.InAppReviewLauncher
import checkout.model.ReviewService
import app.flow12.Success
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The care in-app review: offered again only once its cooldown has passed since the last prompt
 * that the presentation use case saved, and never for an appliance whose age it cannot read. Both
 * use cases are taken from the app's Koin.
 */
@RunWith(RobolectricTestRunner::class)
class ShouldPresentCareInAppReviewUseCaseTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    /** An appliance model of none of the four care types (so with no creation date to read). */
    private val otherAppliance = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApplianceModel::class.java)) { _, method, _ ->
        if (method.name == "toString") "other" else null
    } as ApplianceModel

    @Test
    fun aSavedPromptStartsTheCooldownAndAnApplianceOfUnknownAgeIsNeverAsked() = runBlocking {
        val koin = GlobalContext.get()
        // The platform's review flow (the store's dialog), which the app hands to the launcher.
        var asked = 0
        koin.get<InAppReviewLauncher>().inAppReviewNativeService = object : ReviewService {
            override fun requestInAppReview(context: android.content.Context) { asked++ }
        }
        val shouldPresent = koin.get<ShouldPresentCareInAppReviewUseCase>()
        assertTrue(shouldPresent.isCooldownElapsed())

        assertEquals(Success(true), koin.get<HandleCareInAppReviewPresentationUseCase>().recordReviewPrompt(otherAppliance))
        assertEquals(1, asked)
        assertFalse(shouldPresent.isCooldownElapsed())

        assertEquals(Success(false), shouldPresent.evaluate(otherAppliance))
    }
}
