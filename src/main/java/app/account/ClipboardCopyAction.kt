/*
 * Runs one of two jobs, chosen by kind. Kinds 0 to 5 wrap one line of the account's address in a
 * new Compose state. Any other kind copies the user id to the system clipboard as plain text and
 * returns Unit.
 */
package app.account

import android.content.ClipData
import android.content.ClipboardManager
import app.account2.AccountState
import app.ui10.AppContextHolder.appContext

class ClipboardCopyAction : () -> Any {
  private val kind: Int
  private val owner: AccountState

  constructor(accountState: AccountState, kind: Int) {
    this.kind = kind
    this.owner = accountState
  }

  override operator fun invoke(): Any {
    // Each call creates a separate state object. With the structural equality policy, writing an
    // equal string to it later does not count as a change.
    when (kind) {
      // Kinds 0 to 5 each map to one address line; a null address gives null to mutableStateOf.
      0 -> return androidx.compose.runtime.mutableStateOf(owner.address?.line1, androidx.compose.runtime.structuralEqualityPolicy())
      1 -> return androidx.compose.runtime.mutableStateOf(owner.address?.line2, androidx.compose.runtime.structuralEqualityPolicy())
      2 -> return androidx.compose.runtime.mutableStateOf(owner.address?.line3, androidx.compose.runtime.structuralEqualityPolicy())
      3 -> return androidx.compose.runtime.mutableStateOf(owner.address?.line4, androidx.compose.runtime.structuralEqualityPolicy())
      4 -> return androidx.compose.runtime.mutableStateOf(owner.address?.line5, androidx.compose.runtime.structuralEqualityPolicy())
      5 -> return androidx.compose.runtime.mutableStateOf(owner.address?.line6, androidx.compose.runtime.structuralEqualityPolicy())
      else -> {
        // A missing user id copies an empty string.
        val text = owner.userId ?: ""
        val context = appContext
        // The clipboard service is looked up by name on the shared app context at each call.
        val systemService = context?.getSystemService("clipboard")
        (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText("label", text))
        return Unit
      }
    }
  }
}
