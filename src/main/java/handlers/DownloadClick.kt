// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package handlers

import androidx.compose.runtime.MutableState
import formatting.LinkOpener
import update.UpdateViewModel

/** The download button's click ([kind] 20): starts the firmware download. */
class DownloadClick(val linkOpener: LinkOpener, val progress: MutableState<*>, val updateViewModel: UpdateViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        updateViewModel.startDownload(linkOpener, progress)
    }
}
