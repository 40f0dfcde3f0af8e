package app.auth.gigya

import kotlinx.serialization.Serializable

/**
 * The "data" object of a CDC response: the code of the source the account was created from; a
 * missing [id] makes [ProfileField.DataSourceCode] a field still to collect.
 */
@Serializable
data class DataSource(
    val id: String? = null,
)
