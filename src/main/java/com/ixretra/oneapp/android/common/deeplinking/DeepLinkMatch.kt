package com.ixretra.oneapp.android.common.deeplinking

import android.net.Uri
import app.ui10.DeepLinkType

/** Whether [uri] is a link of this kind: its host or one of its path segments is the kind's key. */
fun DeepLinkType.matches(uri: Uri?): Boolean =
    uri != null && (uri.host == key() || uri.pathSegments.contains(key()))

/** The signed-in session as the deep link activity checks it: the app's auth state. */
internal val app.state.CoreState.session: app.auth.AuthState
    get() = authState

/** Whether a user is signed in. */
internal val app.auth.AuthState.isActive: Boolean
    get() = userIsAuthenticated
