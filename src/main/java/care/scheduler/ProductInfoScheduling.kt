package care.scheduler

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import app.screens2.buildWelveViaRoute
import app.ui11.composeInline
import org.koin.compose.koinInject
import surfaces.SurfaceVariant
import tabs.TabBackground
import tabs.TabSize

// What app/ui11/ProductInfoScreensKt.kt (the product information screen and the app's screen
// scaffold) calls in this package, in the compiled form it calls it.

/** Snackbar hosts. */
object Snackbars {
    /**
     * The snackbars of [state] on [modifier]; an [isError] host draws them in the theme's error
     * colours. The other slots (the snackbar's own content, whether it swipes away, its shape) are
     * not used by the screens that call this form.
     */
    @JvmStatic
    fun host(
        state: SnackbarHostState,
        modifier: Modifier,
        isError: Boolean,
        @Suppress("UNUSED_PARAMETER") snackbar: Any?,
        @Suppress("UNUSED_PARAMETER") dismissible: Boolean,
        @Suppress("UNUSED_PARAMETER") shape: Any?,
        composer: Composer,
        changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) {
        composeInline(composer, changed) {
            SnackbarHost(state, modifier) { data ->
                if (isError) {
                    Snackbar(data, backgroundColor = MaterialTheme.colorScheme.error, contentColor = MaterialTheme.colorScheme.onError)
                } else {
                    Snackbar(data)
                }
            }
        }
    }
}

/** Effects of the screens, in the compiled form. */
object Effects {
    /** Hands the lifecycle events of the screen's lifecycle owner to [observer] ((LifecycleOwner, Lifecycle.Event)) while it is shown. */
    @JvmStatic
    fun lifecycleEffect(observer: Function2<*, *, *>, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val onEvent = observer as Function2<LifecycleOwner, Lifecycle.Event, Any?>
        composeInline(composer, changed) {
            val owner = LocalLifecycleOwner.current
            DisposableEffect(owner) {
                val lifecycleObserver = LifecycleEventObserver { source, event -> onEvent(source, event) }
                owner.lifecycle.addObserver(lifecycleObserver)
                onDispose { owner.lifecycle.removeObserver(lifecycleObserver) }
            }
        }
    }

    /** Hands each effect of the app store to [handler] while the screen is shown. */
    @JvmStatic
    fun eventEffect(handler: Function1<*, *>, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val onEffect = handler as Function1<Any?, Any?>
        composeInline(composer, changed) {
            val store: app.viewmodel2.FlowViewModel = koinInject()
            LaunchedEffect(store) { store.effects.collect { onEffect(it) } }
        }
    }
}

/** Tab rows. */
object Tabs {
    /**
     * A row of tabs titled [titles] on [modifier], the one at [selectedIndex] chosen; a tap on a
     * tab hands its index to [onTabSelected]. [scrollable] rows scroll sideways. The surface,
     * background and size follow the theme.
     */
    @JvmStatic
    fun tabRow(
        modifier: Modifier,
        @Suppress("UNUSED_PARAMETER") variant: SurfaceVariant,
        @Suppress("UNUSED_PARAMETER") background: TabBackground,
        titles: List<String>,
        selectedIndex: Int,
        scrollable: Boolean,
        @Suppress("UNUSED_PARAMETER") size: TabSize,
        onTabSelected: (Int) -> Unit,
        composer: Composer,
        changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) {
        composeInline(composer, changed) {
            val tabs = @androidx.compose.runtime.Composable {
                titles.forEachIndexed { index, title ->
                    Tab(selected = index == selectedIndex, onClick = { onTabSelected(index) }, text = { Text(title) })
                }
            }
            if (scrollable) {
                ScrollableTabRow(selectedTabIndex = selectedIndex, modifier = modifier.fillMaxWidth()) { tabs() }
            } else {
                TabRow(selectedTabIndex = selectedIndex, modifier = modifier.fillMaxWidth()) { tabs() }
            }
        }
    }
}

/** Navigation to the cooking screens. */
object CookingNavigation {
    /**
     * Opens the assisted cooking introduction of the oven [applianceId] ([productType] names its
     * cavity, [category] the program category to open at), noting when it was opened from a
     * promotion ([fromPromotion]).
     */
    @JvmStatic
    fun openWelveVia(navController: NavController, applianceId: String, productType: String, category: String?, fromPromotion: Boolean) {
        val route = buildWelveViaRoute(
            viewRoute = "welveViaIntoViewRoute",
            applianceId = applianceId,
            cavityPositionString = productType,
            category = category,
            openedFrom = if (fromPromotion) "WelveViaPromotion" else null,
        )
        navController.navigate(route)
    }
}
