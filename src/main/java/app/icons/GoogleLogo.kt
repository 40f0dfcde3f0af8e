package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The icon of the linked Google account row. The brand image is not in the tree, so the account
 * icon of the Material set stands for it.
 */
val GoogleLogo: ImageVector get() = Icons.Filled.AccountCircle
