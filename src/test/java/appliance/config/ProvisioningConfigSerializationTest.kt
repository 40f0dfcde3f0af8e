/*
 * Decodes provisioning JSON through the generated serializers and compares the result with values
 * built by hand. The positional constructor calls therefore pin down both field order and the
 * defaults that fill absent keys. The nested options and retrieval objects default per field,
 * while whole sections of a model or config stay null when absent.
 */
package appliance.config

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The provisioning config read from JSON: categories and models by name, where a category left
 * unset allows both transports and no PNC retrieval, while a model leaves them unset (null).
 */
class ProvisioningConfigSerializationTest {

    /**
     * Keys the config classes do not declare are skipped instead of raising an error, so extra
     * fields in the JSON do not fail these tests.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun aConfigReadsItsCategoriesAndModels() {
        val config = json.decodeFromString(
            ProvisioningConfig.serializer(),
            """{"categories":[{"codeName":"OV","pncRetrievalType":{"qrCode":true},"connectionOptions":{"bluetooth":false},""" +
                """"scanAfterPreparation":true}],"models":[{"name":"PUREi9","connectionOptions":{"wifi":false}}],"v":2}""",
        )
        // The category gives only bluetooth=false, yet wifi comes out true: a partly given options
        // object keeps the default for the transport it leaves out. The two positional booleans
        // must decode as false and true.
        assertEquals(
            ApplianceCategoryConfig("OV", JsonPncRetrievalType(qrCode = true), false, true, JsonConnectionOptions(bluetooth = false, wifi = true)),
            config.categories!!.single(),
        )
        // For the model, the absent pncRetrievalType stays null, while the given options object
        // again fills the missing bluetooth with true.
        assertEquals(ApplianceModelConfig("PUREi9", null, JsonConnectionOptions(bluetooth = true, wifi = false)), config.models!!.single())
    }

    @Test
    fun absentSectionsKeepTheirDefaultsOrStayNull() {
        // With only codeName given, connectionOptions falls back to both transports on and
        // pncRetrievalType to null.
        val category = json.decodeFromString(ApplianceCategoryConfig.serializer(), """{"codeName":"WM"}""")
        assertEquals(JsonConnectionOptions(bluetooth = true, wifi = true), category.connectionOptions)
        assertNull(category.pncRetrievalType)
        // An empty retrieval object sets all three of its flags to false.
        assertEquals(JsonPncRetrievalType(false, false, false), json.decodeFromString(JsonPncRetrievalType.serializer(), "{}"))
        val model = json.decodeFromString(ApplianceModelConfig.serializer(), """{"name":"X"}""")
        assertNull(model.connectionOptions)
        // Without categories or models both lists decode as null, not empty, which is why the
        // first test needs !! to reach them.
        val empty = json.decodeFromString(ProvisioningConfig.serializer(), "{}")
        assertNull(empty.models)
        assertNull(empty.categories)
    }

    /**
     * codeName has no default, so a category without it throws MissingFieldException even when
     * other keys are present.
     */
    @Test(expected = MissingFieldException::class)
    fun aCategoryWithoutItsCodeNameIsRefused() {
        json.decodeFromString(ApplianceCategoryConfig.serializer(), """{"showTurnOnApplianceScreen":true}""")
    }
}
