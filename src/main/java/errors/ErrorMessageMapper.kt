package errors

import app.api.Keys
import app.connectivity2.ResourceStrings

/** Turns a failure into the message a screen shows: the failure's own message, else the generic error text. */
class ErrorMessageMapper {
    fun map(failure: Any?): String {
        val message = (failure as? Throwable)?.message
        return if (!message.isNullOrEmpty()) message else ResourceStrings.getString2(Keys.keyOf("Error_SomethingWentWrong_Title"))
    }
}
