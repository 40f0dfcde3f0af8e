package app.auth.gigya

import kotlinx.serialization.KSerializer

/** The generated serializer of [DataSource], under the name its Java companion gives it. */
object DataSourceSerializer : KSerializer<DataSource> by DataSource.serializer()
