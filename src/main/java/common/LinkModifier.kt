package common

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

/** The modifier of a text link: read out as a link (a button role) to accessibility services. */
fun linkModifier(): Modifier = Modifier.semantics { role = Role.Button }
