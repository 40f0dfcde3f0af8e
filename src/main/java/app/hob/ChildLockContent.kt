package app.hob

import app.connectivity2.LabelResolver

/** The hob's remote child lock text. */
data class RemoteChildLockContent(val texts: LabelResolver)

/** The hob's unlock child lock text. */
data class UnlockChildLockContent(val texts: LabelResolver)
