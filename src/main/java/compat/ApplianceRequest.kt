package compat

import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

/** Builds the content a view receives (pasted, dropped ...), as ContentInfoCompat's builder does. */
interface ApplianceRequest {
    fun build(): ContentInfoCompat
    fun setExtras(extras: Bundle?)
    fun setLinkUri(linkUri: Uri?)
    fun setFlags(flags: Int)
}
