// Stand-in, not app code: the Adyen 3DS2 SDK's UiCustomization (the look of its challenge
// screens). Payments (Adyen) are not rebuilt here; the app only creates one with the SDK's
// defaults and hands it to the 3DS2 service, so it holds nothing.
package com.adyen.threeds2.customization

class UiCustomization
