/*
 * Holds the settings for a 3DS2 component. Amount and locale are read from the wrapped common
 * parameters on every access, while the UI customization, requestor app URL and device-parameter
 * block list are optional values of its own. Equality and hash cover all four constructor fields,
 * so instances built from equal common parameters and equal options compare equal.
 */
package app.threeds

import com.adyen.checkout.components.core.Amount
import com.adyen.threeds2.customization.UiCustomization
import java.util.Locale
import app.components.CommonComponentParams
import app.components.ComponentParams

internal class ThreeDS2ComponentParams(
    private val commonComponentParams: CommonComponentParams,
    val uiCustomization: UiCustomization?,
    val threeDSRequestorAppURL: String?,
    val deviceParameterBlockList: Set<DeviceParameter?>?
) : ComponentParams {

    override val amount: Amount get() = commonComponentParams.amount

    /**
     * The locale exposed here is the common parameters' shopper locale, not a separate value.
     */
    override val locale: Locale get() = commonComponentParams.shopperLocale

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is ThreeDS2ComponentParams -> return false
            commonComponentParams != other.commonComponentParams -> return false
            uiCustomization != other.uiCustomization -> return false
            threeDSRequestorAppURL != other.threeDSRequestorAppURL -> return false
            deviceParameterBlockList != other.deviceParameterBlockList -> return false

            else -> return true
        }
    }

    override fun hashCode(): Int {
        var hash = commonComponentParams.hashCode()
        // A null field adds 0, so with all three optional fields null the hash is the common hash
        // times 29791, which is 31 cubed, wrapping on Int overflow.
        hash = 31 * hash + (uiCustomization?.hashCode() ?: 0)
        hash = 31 * hash + (threeDSRequestorAppURL?.hashCode() ?: 0)
        return 31 * hash + (deviceParameterBlockList?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // The printed name is Adyen3DS2ComponentParams, not the class name, so searching logs for
        // the class name will not find these lines.
        return "Adyen3DS2ComponentParams(commonComponentParams=" +
                "$commonComponentParams, uiCustomization=$uiCustomization, " +
                "threeDSRequestorAppURL=$threeDSRequestorAppURL, " +
                "deviceParameterBlockList=$deviceParameterBlockList)"
    }
}
