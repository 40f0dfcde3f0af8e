package app.ui11

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import app.hosting.HostedComponent

/** A view that shows [component], composed for as long as [lifecycleOwner] lives. */
fun createComposeContainer(context: Context, component: HostedComponent, lifecycleOwner: LifecycleOwner): View =
    ComposeView(context).apply {
        setViewTreeLifecycleOwner(lifecycleOwner)
        setContent { component.Content() }
    }
