package com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases

import app.flow12.Failure
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test

/** With no image source the dosage use case answers with a failure instead of throwing. */
class GetDosageInfoFromImageUseCaseTest {

    @Test
    fun anEventEndsInAFailureThatKeepsItsCause() = runBlocking {
        val result = GetDosageInfoFromImageUseCase().handleEvent(null)
        assertTrue(result is Failure)
        assertTrue((result as Failure).error.cause is NullPointerException)
    }
}
