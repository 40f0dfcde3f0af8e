/*
 * Builds a JsonModelMapper for one variant number per test, writes a model with toJson and reads
 * JSON back with fromJson, checking key names, key order in the printed text and the model read
 * back. The variants shown are 10 for WeChatPaySdkData, 14 for OnlineBankingCZPaymentMethod, 4 for
 * SessionDisableTokenRequest and the no-argument constructor for EmptyResponse. The last test
 * calls the companion check isSessionReplayRecording on a telemetry Config built from a plain map.
 */
package checkout.model

import android.app.Application
import com.adyen.checkout.components.core.action.WeChatPaySdkData
import com.adyen.checkout.components.core.paymentmethod.OnlineBankingCZPaymentMethod
import com.adyen.checkout.core.internal.data.model.EmptyResponse
import com.adyen.checkout.sessions.core.internal.data.model.SessionDisableTokenRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telemetry.Config as TelemetryConfig

/**
 * The variant picks the payment model a mapper writes and reads; null fields write no key, and
 * only the disable-token request turns missing keys into empty strings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsonModelMapperTest {

    @Test
    fun weChatPayDataRoundTripsAndLeavesOutNullFields() {
        val mapper = JsonModelMapper(10)
        // The null fifth argument is the field whose key, prepayid, the next check expects to be
        // left out.
        val data = WeChatPaySdkData("app", "nonce", "Sign=WXPay", "partner", null, "sig", "1700000000")
        val json = mapper.toJson(data)
        assertFalse(json.has("prepayid"))
        assertEquals("nonce", json.getString("noncestr"))
        // Reparsing the printed text checks fromJson against a fresh parse, and the absent
        // prepayid must read back as null for the models to be equal.
        assertEquals(data, mapper.fromJson(JSONObject(json.toString())))
    }

    @Test
    fun onlineBankingReadsItsThreeKeysAndKeepsMissingOnesNull() {
        val mapper = JsonModelMapper(14)
        val json = mapper.toJson(OnlineBankingCZPaymentMethod("onlineBanking_CZ", "att-1", "kb"))
        // Comparing the whole text fixes the key order type, checkoutAttemptId, issuer, and shows
        // that no other key is written.
        assertEquals("""{"type":"onlineBanking_CZ","checkoutAttemptId":"att-1","issuer":"kb"}""", json.toString())
        // Here missing keys read back as null, unlike variant 4 below, where they become empty
        // strings.
        assertEquals(
            OnlineBankingCZPaymentMethod("onlineBanking_CZ", null, null),
            mapper.fromJson(JSONObject("""{"type":"onlineBanking_CZ"}""")),
        )
    }

    @Test
    fun theDisableTokenRequestGetsEmptyStringsForMissingKeys() {
        val mapper = JsonModelMapper(4)
        assertEquals("""{"sessionData":"s","storedPaymentMethodId":"pm"}""", mapper.toJson(SessionDisableTokenRequest("s", "pm")).toString())
        // Only the missing sessionData turns into an empty string; storedPaymentMethodId keeps its
        // value.
        assertEquals(SessionDisableTokenRequest("", "pm"), mapper.fromJson(JSONObject("""{"storedPaymentMethodId":"pm"}""")))
    }

    @Test
    fun otherVariantsHandleOnlyTheEmptyResponse() {
        val mapper = JsonModelMapper()
        assertEquals("{}", mapper.toJson(EmptyResponse()).toString())
        // The type key does not pick another model here: any object reads back as EmptyResponse.
        assertTrue(mapper.fromJson(JSONObject("""{"type":"x"}""")) is EmptyResponse)
        // The default variant casts its input to EmptyResponse, so another model fails with
        // ClassCastException; the empty catch then lets the test pass.
        try {
            mapper.toJson(SessionDisableTokenRequest("s", "pm"))
            throw AssertionError("a request is not an empty response")
        } catch (expected: ClassCastException) {
        }
    }

    @Test
    fun sessionReplayCountsAsRecordingOnlyWithATrueFlag() {
        assertTrue(JsonModelMapper.isSessionReplayRecording(TelemetryConfig(mapOf("session-replay" to mapOf("is_recording" to true)))))
        // Only a Boolean true under session-replay and is_recording counts, so the string "true"
        // and a missing section both give false.
        assertFalse(JsonModelMapper.isSessionReplayRecording(TelemetryConfig(mapOf("session-replay" to mapOf("is_recording" to "true")))))
        assertFalse(JsonModelMapper.isSessionReplayRecording(TelemetryConfig(emptyMap())))
    }
}
