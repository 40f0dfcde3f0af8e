/*
 * Adds two rows to a lazy list: a full-width text field whose text and changes the caller owns,
 * and a clickable row naming the account's country.
 */
package care.scheduler

import account.Account
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Locale

/** The country picker's items: the entry field with [value], then the account's country, which a tap hands to [onCountryClick]. */
fun countryPickerItems(
    scope: LazyListScope,
    account: Account,
    value: String,
    onValueChange: (String) -> Unit,
    onCountryClick: (Any?) -> Any?,
) {
    scope.item {
        OutlinedTextField(value = value, onValueChange = onValueChange, modifier = Modifier.fillMaxWidth().padding(16.dp))
    }
    scope.item {
        // A Locale with an empty language and the account's country code gives the country's name
        // in the default display locale; the tap passes the raw code, not that name.
        Text(
            text = Locale("", account.countryCode).displayCountry,
            modifier = Modifier.fillMaxWidth().clickable { onCountryClick(account.countryCode) }.padding(16.dp),
        )
    }
}
