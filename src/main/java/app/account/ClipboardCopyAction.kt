package app.account

import android.content.ClipData
import android.content.ClipboardManager
import app.account2.AccountState
import app.design.appContext

class ClipboardCopyAction : () -> Any {
  private val kind: Int
  private val owner: AccountState

  constructor(accountState: AccountState, kind: Int) {
    this.kind = kind
    this.owner = accountState
  }

  override operator fun invoke(): Any {
    when (kind) {
      // Kinds 0 to 5 each map to one address line; a null address gives null to y0.d_2.R.
      0 -> return y0.d_2.R(owner.address?.line1, y0.Q_2.y)
      1 -> return y0.d_2.R(owner.address?.line2, y0.Q_2.y)
      2 -> return y0.d_2.R(owner.address?.line3, y0.Q_2.y)
      3 -> return y0.d_2.R(owner.address?.line4, y0.Q_2.y)
      4 -> return y0.d_2.R(owner.address?.line5, y0.Q_2.y)
      5 -> return y0.d_2.R(owner.address?.line6, y0.Q_2.y)
      else -> {
        // Any other kind copies the user id to the clipboard, or an empty string when the id is
        // null.
        val text = owner.userId ?: ""
        val context = appContext
        // A null appContext makes the cast below throw, because a null service cannot be cast to
        // ClipboardManager.
        val systemService = context?.getSystemService("clipboard")
        (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText("label", text))
        return Unit
      }
    }
  }
}
