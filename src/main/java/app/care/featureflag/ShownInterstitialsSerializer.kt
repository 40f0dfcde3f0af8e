package app.care.featureflag

import kotlinx.serialization.KSerializer

/** The generated serializer of [ShownInterstitials], under the name its Java companion gives it. */
object ShownInterstitialsSerializer : KSerializer<ShownInterstitials> by ShownInterstitials.serializer()
