/*
 * Reads payments, addresses and users through named serializer objects, and checks that each read
 * value survives an encode and decode round trip. Nested objects such as the card type and the
 * country come back equal to directly constructed models. Two cases pin the difference between a
 * field that is present with null, which is accepted, and a field that is left out, which is
 * refused.
 */
package app.order.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OrderPaymentAndAddressSerializersTest {

    private val json = Json

    private val payment =
        """{"id":"pay-1","accountHolderName":"A. Tester","cartType":{"code":"visa","name":"Visa"},
           "cardNumber":"************1111","expiryMonth":"03","expiryYear":"2030"}"""

    private val address =
        """{"id":"addr-1","email":"a@example.org","firstName":"Ann","lastName":"Tester","addressLine1":"Main St 1",
           "addressLine2":"","formattedAddress":"Main St 1, 12345 Town","town":"Town","postalCode":"12345",
           "phone":"+4912345","country":{"isocode":"DE","name":"Germany"}}"""

    @Test
    fun readsAPaymentWithItsCardTypeAndWritesItBack() {
        val info = json.decodeFromString(PaymentInfoModelSerializer, payment)

        assertEquals("A. Tester", info.accountHolderName)
        assertEquals(CardTypeModel("visa", "Visa"), info.cartType)
        assertEquals("2030", info.expiryYear)
        assertEquals(info, json.decodeFromString(PaymentInfoModelSerializer, json.encodeToString(PaymentInfoModelSerializer, info)))
    }

    @Test
    fun acceptsNullValuesButNotMissingPaymentFields() {
        val info = json.decodeFromString(PaymentInfoModelSerializer, payment.replace(""""cartType":{"code":"visa","name":"Visa"}""", """"cartType":null"""))
        assertNull(info.cartType)

        // runCatching keeps the failure as a value, so its exact class can be compared while the
        // decode above still runs in the same test.
        val missing = runCatching {
            json.decodeFromString(PaymentInfoModelSerializer, payment.replace(""","expiryYear":"2030"""", ""))
        }.exceptionOrNull()
        assertEquals(MissingFieldException::class, missing!!::class)
    }

    @Test
    fun readsAnAddressWithItsCountryAndTheOrderingUser() {
        val read = json.decodeFromString(AddressModelSerializer, address)

        assertEquals("Main St 1, 12345 Town", read.formattedAddress)
        assertEquals(CountryModel("DE", "Germany"), read.country)
        assertEquals(read, json.decodeFromString(AddressModelSerializer, json.encodeToString(AddressModelSerializer, read)))

        assertEquals(UserModel("u-1", "Ann"), json.decodeFromString(UserModelSerializer, """{"uid":"u-1","name":"Ann"}"""))
    }

    @Test(expected = MissingFieldException::class)
    fun refusesAnAddressWithoutItsCountry() {
        // Dropping the whole country entry, comma included, leaves valid JSON, so the only cause
        // of the failure is the missing country.
        json.decodeFromString(AddressModelSerializer, address.replace(""","country":{"isocode":"DE","name":"Germany"}""", ""))
    }
}
