package extensions

import android.content.Context
import android.text.Html
import android.widget.TextView
import androidx.annotation.StringRes

/** Shows the string [resId] of [context]; as HTML markup where [asHtml], else as plain text. */
fun TextView.setText(@StringRes resId: Int, context: Context, asHtml: Boolean) {
    val value = context.getString(resId)
    text = if (asHtml) Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY) else value
}
