// The program's own functions that the original build merged into this one class: the screen
// scaffolds and sheets `a` (one overload per shape that their callers call), the tank setting
// builder `c`, and the no-argument text accessors. The accessors stand for text that the code hides
// from a reader: none of it is decoded or written out here. Each gives back no text: the text key
// of the empty name, which every caller reads as text.
package com.google.android.gms.internal.measurement

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.galrora.PelrovoTankConfiguration
import app.galrora.TankSide
import app.lanvovio.PelrovoTankConfigurationComponent
import app.lanvovio.PelrovoTankDoseConfiguration
import app.lanvovio.PelrovoTankReserveComponent
import app.lanvovio.PelrovoTankStateComponent
import app.setup.ProgressState
import app.ui5.DefaultInsets
import app.ui5.FullPanel
import app.ui5.InsetsProvider
import appliance.ApplianceOption
import appliance.ApplianceSelectOption
import appliance.PlainItem
import componentvalue.OptionKey
import topbar.BackHandlerState

object j1_2 {

    // ---- text accessors: no text (see the top comment) ----

    /** The key of no text. */
    private val NoText: TextKey get() = TextKey("")

    @JvmStatic fun d(): TextKey = NoText
    @JvmStatic fun f(): TextKey = NoText
    @JvmStatic fun g(): TextKey = NoText
    @JvmStatic fun h(): TextKey = NoText
    @JvmStatic fun i(): TextKey = NoText
    @JvmStatic fun j(): TextKey = NoText
    @JvmStatic fun k(): TextKey = NoText
    @JvmStatic fun o(): TextKey = NoText
    @JvmStatic fun s(): TextKey = NoText
    @JvmStatic fun t(): TextKey = NoText

    @JvmStatic fun e(): TextKey = NoText
    @JvmStatic fun l(): TextKey = NoText
    @JvmStatic fun m(): TextKey = NoText
    @JvmStatic fun n(): TextKey = NoText
    @JvmStatic fun u(): TextKey = NoText
    @JvmStatic fun w(): TextKey = NoText
    @JvmStatic fun x(): TextKey = NoText
    @JvmStatic fun y(): TextKey = NoText
    @JvmStatic fun z(): TextKey = NoText
    @JvmStatic fun A(): TextKey = NoText
    @JvmStatic fun B(): TextKey = NoText

    // ---- the tank setting builder ----

    /**
     * The settings of the detergent tank on [side]: its configuration, state, reserve and dose
     * components, looked up by their option keys (tank A on the left, tank B on the right) in
     * [componentSettings] first and then in [allComponents] (directly or in one of its component
     * groups). Only tank B has an elneto dose.
     */
    @JvmStatic
    fun c(
        side: TankSide,
        allComponents: Map<*, *>,
        componentSettings: Map<*, *>,
        remoteControlEnabled: Boolean,
        tankLabel: String,
    ): PelrovoTankConfiguration {
        fun find(key: OptionKey): Any? {
            val name = key.key
            componentSettings[name]?.let { return it }
            componentSettings[key]?.let { return it }
            allComponents[name]?.let { return it }
            allComponents[key]?.let { return it }
            for (group in allComponents.values) {
                val map = group as? Map<*, *> ?: continue
                (map[name] ?: map[key])?.let { return it }
            }
            return null
        }
        val left = side == TankSide.LEFT
        val configuration = find(if (left) OptionKey.PelrovoTankAConfiguration else OptionKey.PelrovoTankBConfiguration)
        val state = find(if (left) OptionKey.PelrovoTankAState else OptionKey.PelrovoTankBState)
        val reserve = find(if (left) OptionKey.PelrovoTankAReserveState else OptionKey.PelrovoTankBReserveState)
        val dose = find(if (left) OptionKey.PelrovoTankADetergentStandardDose else OptionKey.PelrovoTankBDetergentStandardDose)
        val elnetoDose = if (left) null else find(OptionKey.PelrovoTankBElnetoStandardDose)
        return PelrovoTankConfiguration(
            tankType = side,
            configuration = PelrovoTankConfigurationComponent(configuration as? ApplianceOption),
            tankState = PelrovoTankStateComponent(state as? ApplianceOption),
            tankReserveState = PelrovoTankReserveComponent(reserve as? PlainItem),
            tankDetergentDoseConfiguration = PelrovoTankDoseConfiguration(dose as? ApplianceSelectOption),
            tankElnetoDoseConfiguration = (elnetoDose as? ApplianceSelectOption)?.let { PelrovoTankDoseConfiguration(it) },
            tankLabel = tankLabel,
            remoteControlEnabled = remoteControlEnabled,
        )
    }

    // ---- scaffolds and sheets ----

    /** A setup screen: [header] as its title, a progress bar from [progressState], a side helper. */
    @JvmStatic
    @Composable
    fun a(
        header: Any?,
        isLoading: Boolean,
        progressState: Any?,
        onSideHelperClick: (() -> Unit)? = null,
        isSideHelperHidden: Boolean = true,
        titleContent: (@Composable () -> Unit)? = null,
        bodyContent: @Composable () -> Unit,
    ) {
        Frame(
            title = textOf(header),
            isLoading = isLoading,
            scrollable = true,
            onClose = if (isSideHelperHidden) null else onSideHelperClick,
            progress = progressState,
            header = titleContent,
            content = bodyContent,
        )
    }

    /** A screen with a top bar from [topBarState] whose back opens [onBackClick]. */
    @JvmStatic
    @Composable
    fun a(
        isLoading: Boolean = false,
        isScrollable: Boolean,
        topBarState: Any? = null,
        onBackClick: (() -> Unit)? = null,
        handleBackPress: Boolean = false,
        bottomBar: (@Composable () -> Unit)? = null,
        content: @Composable () -> Unit,
    ) {
        Frame(
            title = textOf(topBarState),
            isLoading = isLoading,
            scrollable = isScrollable,
            onBack = onBackClick,
            handleBackPress = handleBackPress || onBackClick != null,
            bottomBar = bottomBar,
            content = content,
        )
    }

    /** A form screen with a [status] (loading while it says so, a setup step's progress bar) and an optional divider below the top bar. */
    @JvmStatic
    @Composable
    fun a(
        scrollable: Boolean = false,
        showTopDivider: Boolean,
        fillMaxSize: Boolean = true,
        status: Any? = null,
        bottomBar: (@Composable () -> Unit)? = null,
        content: @Composable () -> Unit,
    ) {
        Frame(
            isLoading = isLoadingStatus(status),
            progress = status,
            scrollable = scrollable,
            fillMaxSize = fillMaxSize,
            header = if (showTopDivider) ({ HorizontalDivider() }) else null,
            bottomBar = bottomBar,
            content = content,
        )
    }

    /** A screen with [title] and, unless [showBackButton] is false, the back of its navigation. */
    @JvmStatic
    @Composable
    fun a(
        showBackButton: Boolean,
        title: Any?,
        content: @Composable () -> Unit,
    ) {
        Frame(title = textOf(title), content = content)
    }

    /** A screen with [title] and a toolbar from [toolbarState]; its slots are compiled composable lambdas. */
    @JvmStatic
    @Composable
    fun a(
        title: Any?,
        scrollable: Boolean = false,
        content: Any,
        toolbarState: Any?,
        bottomBar: Any? = null,
    ) {
        Frame(
            title = textOf(title) ?: textOf(toolbarState),
            scrollable = scrollable,
            bottomBar = slotOf(bottomBar),
            content = { Slot(content) },
        )
    }

    /** A screen without a top bar when [showTopBar] is false, with an overlay shown over it while [showOverlay]. */
    @JvmStatic
    @Composable
    fun a(
        showTopBar: Boolean,
        showOverlay: Boolean = false,
        overlayStack: Any? = null,
        overlayState: Any? = null,
        content: @Composable () -> Unit,
    ) {
        Frame(
            showTopBar = showTopBar,
            progress = if (showOverlay) overlayState else null,
            content = content,
        )
    }

    /** A screen whose content is padded by [contentPadding], showing [progress] and loading while [isLoading]. */
    @JvmStatic
    @Composable
    fun a(
        isLoading: Boolean,
        progress: Any? = null,
        shouldShowBackButton: Boolean = true,
        contentPadding: Any? = null,
        content: @Composable () -> Unit,
    ) {
        val padding = paddingOf(contentPadding)
        Frame(
            isLoading = isLoading,
            progress = progress,
            content = { Box(if (padding != null) Modifier.padding(padding) else Modifier) { content() } },
        )
    }

    /** A page with or without its toolbar, inside its [contentState]. */
    @JvmStatic
    @Composable
    fun a(
        modifier: Modifier = Modifier,
        showToolbar: Boolean,
        contentState: Any? = null,
        content: @Composable () -> Unit,
    ) {
        Frame(
            modifier = modifier,
            showTopBar = showToolbar,
            isLoading = isLoadingStatus(contentState),
            content = content,
        )
    }

    /**
     * A screen in the positional form: [title], [onClose] and [onDismiss] for the top bar's close
     * and the system back (taken when [handleBackPress]), [content] below it, a toolbar from
     * [toolbarState], padded by [insets], and [dialog] over it.
     */
    @JvmStatic
    @Composable
    fun a(
        owner: Any?,
        title: Any?,
        scrollable: Boolean,
        isLoading: Boolean,
        largeTitle: Boolean,
        onClose: Function0<*>?,
        onDismiss: Any?,
        handleBackPress: Boolean,
        content: Any?,
        toolbarState: Any?,
        insets: Any?,
        dialog: Any?,
    ) {
        Frame(
            title = textOf(title) ?: textOf(toolbarState),
            isLoading = isLoading,
            scrollable = scrollable,
            onClose = action(onClose),
            onBack = action(onDismiss as? Function0<*>),
            handleBackPress = handleBackPress,
            insets = insets as? InsetsProvider,
            progress = toolbarState,
            content = {
                Slot(content)
                Slot(dialog)
            },
        )
    }

    /**
     * The same sheet or screen in its compiled form, as restart lambdas and hand-compiled callers
     * call it: shown while [visible], [onDismiss] for its close and the system back (taken when
     * [handleBackPress]), [content] below [header], with a progress bar from [progressState] (or the
     * sheet's own state) and padded by [insets]. [changed], [changed1] and [defaults] are the
     * compiled form's flags.
     */
    @JvmStatic
    fun a(
        owner: Any?,
        visible: Boolean,
        scrollable: Boolean,
        isLoading: Boolean,
        largeTitle: Boolean,
        onDismiss: Function0<*>?,
        onSecondary: Function0<*>?,
        handleBackPress: Boolean,
        content: Any?,
        progressState: Any?,
        insets: Any?,
        header: Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            if (visible) {
                Frame(
                    isLoading = isLoading,
                    scrollable = scrollable,
                    onClose = action(onDismiss),
                    onBack = action(onSecondary ?: onDismiss),
                    handleBackPress = handleBackPress,
                    insets = insets as? InsetsProvider,
                    progress = progressState,
                    header = slotOf(header),
                    content = { Slot(content) },
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }

    // ---- the frame that all of them lay out ----

    @Composable
    private fun Frame(
        modifier: Modifier = Modifier,
        title: String? = null,
        isLoading: Boolean = false,
        scrollable: Boolean = false,
        fillMaxSize: Boolean = true,
        showTopBar: Boolean = true,
        onBack: (() -> Unit)? = null,
        onClose: (() -> Unit)? = null,
        handleBackPress: Boolean = false,
        insets: InsetsProvider? = null,
        progress: Any? = null,
        header: (@Composable () -> Unit)? = null,
        bottomBar: (@Composable () -> Unit)? = null,
        content: @Composable () -> Unit,
    ) {
        val top: @Composable () -> Unit = {
            Progress(progress)
            header?.invoke()
        }
        if (showTopBar) {
            FullPanel(
                modifier = if (fillMaxSize) modifier.fillMaxSize() else modifier,
                isScrollable = scrollable,
                isLoading = isLoading,
                title = title,
                backHandlerState = onBack?.let { BackHandlerState(it) },
                onClose = onClose,
                insets = insets ?: DefaultInsets.INSTANCE,
                bottomBar = bottomBar,
                content = content,
                header = top,
            )
        } else {
            if (onBack != null && handleBackPress) {
                androidx.activity.compose.BackHandler { onBack() }
            }
            Column(if (fillMaxSize) modifier.fillMaxSize() else modifier) {
                top()
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .then(if (scrollable && !isLoading) Modifier.verticalScroll(rememberScrollState()) else Modifier),
                    contentAlignment = if (isLoading) Alignment.Center else Alignment.TopStart,
                ) {
                    if (isLoading) CircularProgressIndicator() else content()
                }
                bottomBar?.invoke()
            }
        }
    }

    /** A setup step's progress ([ProgressState]: its step of its segments); nothing for anything else. */
    @Composable
    private fun Progress(progress: Any?) {
        if (progress is ProgressState && progress.numberOfSegments > 0) {
            LinearProgressIndicator(
                progress = { progress.progress.toFloat() / progress.numberOfSegments },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }

    /** A slot given as a compiled composable lambda (Function2 of the composer and its flags). */
    @Composable
    private fun Slot(slot: Any?) {
        @Suppress("UNCHECKED_CAST")
        (slot as? Function2<Composer, Int, Unit>)?.invoke(currentComposer, 0)
    }

    private fun slotOf(slot: Any?): (@Composable () -> Unit)? =
        if (slot is Function2<*, *, *>) ({ Slot(slot) }) else null

    /** Text given as text or as a text key; anything else gives none. */
    private fun textOf(value: Any?): String? = when (value) {
        is String -> value
        is TextKey -> LabelResolver().text(value)
        else -> null
    }

    private fun action(fn: Function0<*>?): (() -> Unit)? = fn?.let { f -> { f.invoke() } }

    private fun paddingOf(value: Any?): PaddingValues? = value as? PaddingValues

    /** A status that says it is loading: true, or a status whose name says so. */
    private fun isLoadingStatus(status: Any?): Boolean = when (status) {
        is Boolean -> status
        is Enum<*> -> status.name.equals("LOADING", ignoreCase = true)
        else -> false
    }
}
