package Kc

/**
 * Why an app flip account-linking request was turned down, as AppFlipActivity returns it to the
 * calling app: its [code] (placeholder: the entry's position, in the order AppFlipActivity names them), its [type] and [description]
 * (placeholders: the entry's name).
 */
enum class AccountAlertState {
    INVALID_REQUEST,
    INVALID_APP_ID,
    INVALID_CLIENT,
    INTERNAL_ERROR;

    fun code(): Int = ordinal

    fun type(): String = name

    fun description(): String = name
}
