/*
 * Serves two unrelated jobs depending on how an instance is built. Built with no arguments, it
 * collects request values, and buildParams turns the non-null ones into a key/value map,
 * JSON-encoding the object values. Built from a TileProvider, it holds that provider's child views
 * and builds AnimatorSets that move, scale, fade and clip them between a search bar's position and
 * the full container. searchBarTransition combines the offset, icon and clip animations, while
 * slideTransition is the path used when no search bar is set. startHideAnimation picks between
 * those two, and setContentAlpha sets the fading views' alpha directly.
 */
package app.ui.animation

import app.auth.gigya.AccountInfo
import app.auth.gigya.ConfigGroup
import app.auth.gigya.DataSource
import app.auth.gigya.FieldSet
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import animation.AnimationCurves
import arrow.ArrowDrawable
import account.model.IdentityProvider
import kotlinx.serialization.StringFormat
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.internal.TouchObserverFrameLayout
import app.screens2.MiscUtils
import config.AppConfig
import drawables.DrawableProgressListener
import java.util.LinkedHashMap
import java.util.Locale
import app.dalvolia.LambdaFunction
import app.ui10.LazyFactory
import menus.ActionMenuFadeListener
import motion.ContainerBackHelper
import viewprops.ViewPropertySetter
import viewsupport.Logger2
import widgets.CrossfadeDrawable
import widgets.DirectionalInterpolator
import widgets.MultiViewListener
import widgets.ReusableRectEvaluator
import widgets.ViewDirectionUtils

/**
 * Each field serves one of two roles: request parameters when built with the no-argument
 * constructor, or the views animated by a search view transition otherwise.
 */
class ToolbarTransition {
    /**
     * Request role: an IdentityProvider whose lowercased name becomes "provider". Transition role:
     * a non-null AnimatorSet here makes searchBarTransition skip the navigation icon and menu
     * animations; the TileProvider constructor leaves it null.
     */
    @JvmField
    var providerOrAnimator: Any? = null

    /**
     * Request role: the "providerSessions" string. Transition role: the search bar view that
     * bounds and offsets are measured from. When it is null, startHideAnimation uses the slide
     * path instead.
     */
    @JvmField
    var providerSessionsOrSearchBar: Any? = null

    /**
     * Set only by a constructor: either the params map or the TileProvider whose dimensions and
     * flags drive the transitions.
     */
    @JvmField
    val paramsOrSearchView: Any?

    @JvmField
    val jsonOrScrim: Any?

    @JvmField
    var dataOrRootView: Any? = null

    @JvmField
    var preferencesOrHeader: Any? = null

    @JvmField
    var subscriptionsOrToolbarContainer: Any? = null

    @JvmField
    var langOrToolbar: Any? = null

    @JvmField
    var emailOrDummyToolbar: Any? = null

    /**
     * Request role: stored under the "vToken" key, not "token". Transition role: the prefix
     * TextView, moved in from the start-side offset.
     */
    @JvmField
    var tokenOrPrefix: Any? = null

    @JvmField
    var codeOrEditText: Any? = null

    @JvmField
    var fieldsOrClearButton: Any? = null

    @JvmField
    var profileOrDivider: Any? = null

    @JvmField
    var loginModeOrContent: Any? = null

    /**
     * Transition role: a ContainerBackHelper over the container layout. When its stored bounds are
     * set, they replace the computed ones in searchBarTransition.
     */
    @JvmField
    var conflictHandlingOrBackHelper: Any? = null

    /**
     * Request role. buildParams works only on an instance built this way, because it casts
     * paramsOrSearchView to a map and jsonOrScrim to StringFormat. Every other field stays null until
     * the caller sets it.
     */
    constructor() {
        paramsOrSearchView = LinkedHashMap<String, Any?>()
        jsonOrScrim = LazyFactory.create(LambdaFunction(17))
    }

    /**
     * Transition role: the search bar and animator fields stay null, so startHideAnimation slides
     * the whole root until a caller sets providerSessionsOrSearchBar.
     */
    constructor(tileProvider: TileProvider) {
        paramsOrSearchView = tileProvider
        jsonOrScrim = tileProvider.scrim
        val containerLayout = tileProvider.containerLayout
        dataOrRootView = containerLayout
        preferencesOrHeader = tileProvider.headerContainer
        subscriptionsOrToolbarContainer = tileProvider.toolbarContainer
        langOrToolbar = tileProvider.toolbar
        emailOrDummyToolbar = tileProvider.dummyToolbar
        tokenOrPrefix = tileProvider.prefixView
        codeOrEditText = tileProvider.editText
        fieldsOrClearButton = tileProvider.clearButton
        profileOrDivider = tileProvider.divider
        loginModeOrContent = tileProvider.contentContainer
        conflictHandlingOrBackHelper = ContainerBackHelper(containerLayout)
    }

    /**
     * When the TileProvider allows icon animation, adds 0-to-1 progress animators for an
     * ArrowDrawable or CrossfadeDrawable navigation icon. Otherwise it snaps the icon to its end
     * state of 1.0 and adds nothing. If the toolbar has no navigation button, it returns without
     * change.
     */
    fun addNavigationIconAnimation(set: AnimatorSet) {
        val view = ViewDirectionUtils.findNavigationButton(langOrToolbar as MaterialToolbar) ?: return
        val drawable = MiscUtils.unwrap(view.drawable)
        if ((paramsOrSearchView as TileProvider).navigationIconAnimated) {
            if (drawable is ArrowDrawable) {
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                animator.addUpdateListener(DrawableProgressListener(2, drawable))
                set.playTogether(animator)
            }
            if (drawable is CrossfadeDrawable) {
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                animator.addUpdateListener(DrawableProgressListener(3, drawable))
                set.playTogether(animator)
            }
        } else {
            if (drawable is ArrowDrawable) {
                // Invalidates only when the progress actually changes, which avoids a redraw with
                // no visible difference.
                if (drawable.currentProgress != 1.0f) {
                    drawable.currentProgress = 1.0f
                    drawable.invalidateSelf()
                }
            }
            if (drawable is CrossfadeDrawable) {
                drawable.setProgress(1.0f)
            }
        }
    }

    /**
     * Writes each non-null field into the map made by the no-argument constructor and returns that
     * same map. Object values become JSON strings from the StringFormat, and strings go in
     * unchanged. Null fields leave any earlier entry in place, so repeated calls accumulate keys.
     */
    fun buildParams(): LinkedHashMap<String, Any?> {
        val profile = profileOrDivider as AccountInfo?
        @Suppress("UNCHECKED_CAST")
        val params = paramsOrSearchView as LinkedHashMap<String, Any?>
        val json = jsonOrScrim as StringFormat
        if (profile != null) {
            params["profile"] = json.encodeToString(AccountInfo.serializer(), profile)
        }
        val data = dataOrRootView as DataSource?
        if (data != null) {
            params["data"] = json.encodeToString(DataSource.serializer(), data)
        }
        val preferences = preferencesOrHeader as ConfigGroup?
        if (preferences != null) {
            params["preferences"] = json.encodeToString(ConfigGroup.serializer(), preferences)
        }
        val subscriptions = subscriptionsOrToolbarContainer as FieldSet?
        if (subscriptions != null) {
            params["subscriptions"] = json.encodeToString(FieldSet.serializer(), subscriptions)
        }
        val lang = langOrToolbar as String?
        if (lang != null) {
            params["lang"] = lang
        }
        val email = emailOrDummyToolbar as String?
        if (email != null) {
            params["email"] = email
        }
        val token = tokenOrPrefix as String?
        if (token != null) {
            params["vToken"] = token
        }
        val code = codeOrEditText as String?
        if (code != null) {
            params["code"] = code
        }
        val fields = fieldsOrClearButton as String?
        if (fields != null) {
            params["fields"] = fields
        }
        val loginMode = loginModeOrContent as String?
        if (loginMode != null) {
            params["loginMode"] = loginMode
        }
        val conflictHandling = conflictHandlingOrBackHelper as String?
        if (conflictHandling != null) {
            params["conflictHandling"] = conflictHandling
        }
        val provider = providerOrAnimator as IdentityProvider?
        if (provider != null) {
            // Locale.ROOT keeps the lowercasing independent of the device locale; a name FOO_BAR
            // becomes "foo_bar".
            params["provider"] = provider.name.lowercase(Locale.ROOT)
        }
        val providerSessions = providerSessionsOrSearchBar as String?
        if (providerSessions != null) {
            params["providerSessions"] = providerSessions
        }
        return params
    }

    /**
     * Moves the navigation button from the search bar's start edge and the action menu from its
     * end edge back to their toolbar positions. Each view also moves vertically from
     * verticalOffset to 0. If either view is missing, no animators are added for it.
     */
    fun navigationAndMenuTransition(showing: Boolean): AnimatorSet {
        val set = AnimatorSet()
        val toolbar = langOrToolbar as MaterialToolbar
        val button = ViewDirectionUtils.findNavigationButton(toolbar)
        if (button != null) {
            val animator = ValueAnimator.ofFloat(startOffset(button).toFloat(), 0.0f)
            val views = arrayOf<View>(button)
            animator.addUpdateListener(MultiViewListener(ViewPropertySetter(3), *views))
            val animator1 = ValueAnimator.ofFloat(verticalOffset().toFloat(), 0.0f)
            animator1.addUpdateListener(MultiViewListener.translateY(button))
            set.playTogether(animator, animator1)
        }
        val menuView = ViewDirectionUtils.findActionMenuView(toolbar)
        if (menuView != null) {
            val animator = ValueAnimator.ofFloat(endOffset(menuView).toFloat(), 0.0f)
            val views = arrayOf<View>(menuView)
            animator.addUpdateListener(MultiViewListener(ViewPropertySetter(3), *views))
            val animator1 = ValueAnimator.ofFloat(verticalOffset().toFloat(), 0.0f)
            animator1.addUpdateListener(MultiViewListener.translateY(menuView))
            set.playTogether(animator, animator1)
        }
        // Showing runs 300 ms and hiding 250 ms, the same pair offsetTransition uses.
        set.setDuration(if (showing) 300L else 250L)
        set.setInterpolator(DirectionalInterpolator.of(showing, AnimationCurves.standardEasing))
        return set
    }

    /**
     * Builds, without starting, the full search bar morph: scrim fade, clip-bounds expansion,
     * delayed clear-button and content fades, header, dummy toolbar, edit text and prefix offsets,
     * and an optional menu fade.
     */
    fun searchBarTransition(showing: Boolean): AnimatorSet {
        val set = AnimatorSet()
        // Icon and menu motion are included only while no animator is stored. The icon set gets
        // its own duration and curve before joining.
        if ((providerOrAnimator as AnimatorSet?) == null) {
            val iconSet = AnimatorSet()
            addNavigationIconAnimation(iconSet)
            iconSet.setDuration(if (showing) 300L else 250L)
            iconSet.setInterpolator(DirectionalInterpolator.of(showing, AnimationCurves.standardEasing))
            set.playTogether(iconSet, navigationAndMenuTransition(showing))
        }
        // Showing fades the scrim linearly; hiding uses the standard easing curve.
        val curve: Interpolator = if (showing) AnimationCurves.linear else AnimationCurves.standardEasing
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        animator.setDuration(if (showing) 300L else 250L)
        animator.setInterpolator(DirectionalInterpolator.of(showing, curve))
        val views = arrayOf(jsonOrScrim as View)
        animator.addUpdateListener(MultiViewListener(ViewPropertySetter(6), *views))
        val backHelper = conflictHandlingOrBackHelper as ContainerBackHelper
        // Bounds recorded by the back helper take priority. Otherwise the target is the
        // TileProvider's own layout edges, and the start is the search bar's bounds relative to
        // the root view.
        var toBounds: Rect? = backHelper.targetBounds
        var fromBounds: Rect? = backHelper.startBounds
        val tileProvider = paramsOrSearchView as TileProvider
        if (toBounds == null) {
            toBounds = Rect(tileProvider.left, tileProvider.top, tileProvider.right, tileProvider.bottom)
        }
        val rootView = dataOrRootView as ClippableRoundedCornerLayout
        if (fromBounds == null) {
            fromBounds = ViewDirectionUtils.relativeBounds(rootView, providerSessionsOrSearchBar as ApplianceRequest)
        }
        // This is a copy, so fromBounds itself is not the Rect instance handed to both the
        // evaluator and the update listener.
        val rect = Rect(fromBounds)
        val cornerSize = (providerSessionsOrSearchBar as ApplianceRequest).cornerSize
        // The corner radius target is the larger of the root's current radius and the helper's
        // expanded size.
        val max = Math.max(rootView.cornerRadius, backHelper.expandedCornerSize())
        val animator2 = ValueAnimator.ofObject(ReusableRectEvaluator(rect), fromBounds, toBounds)
        animator2.addUpdateListener(ClipBoundsUpdateListener(this, cornerSize, max, rect))
        animator2.setDuration(if (showing) 300L else 250L)
        val standard = AnimationCurves.standardEasing
        animator2.setInterpolator(DirectionalInterpolator.of(showing, standard))
        val animator4 = ValueAnimator.ofFloat(0.0f, 1.0f)
        // The clear button fades last. Showing waits 250 ms and runs 50 ms, ending at 300 ms with
        // the rest; hiding runs 42 ms at once.
        animator4.setDuration(if (showing) 50L else 42L)
        animator4.setStartDelay(if (showing) 250L else 0L)
        val linear = AnimationCurves.linear
        animator4.setInterpolator(DirectionalInterpolator.of(showing, linear))
        val views1 = arrayOf<View>(fieldsOrClearButton as ImageButton)
        animator4.addUpdateListener(MultiViewListener(ViewPropertySetter(6), *views1))
        val contentSet = AnimatorSet()
        val animator6 = ValueAnimator.ofFloat(0.0f, 1.0f)
        // Divider and content fade: showing runs from 75 ms to 225 ms, while hiding takes 83 ms
        // from the start.
        animator6.setDuration(if (showing) 150L else 83L)
        animator6.setStartDelay(if (showing) 75L else 0L)
        animator6.setInterpolator(DirectionalInterpolator.of(showing, linear))
        val divider = profileOrDivider as View
        val content: View = loginModeOrContent as TouchObserverFrameLayout
        val views2 = arrayOf(divider, content)
        animator6.addUpdateListener(MultiViewListener(ViewPropertySetter(6), *views2))
        // The divider starts half of 5% of the content height down; a 1000 px content gives about
        // 25 px.
        val animator8 = ValueAnimator.ofFloat(content.height * 0.050000012f / 2.0f, 0.0f)
        animator8.setDuration(if (showing) 300L else 250L)
        animator8.setInterpolator(DirectionalInterpolator.of(showing, standard))
        animator8.addUpdateListener(MultiViewListener.translateY(divider))
        // Content animates from 0.95 to 1.0 through ViewPropertySetter(5) over the standard
        // duration.
        val animator10 = ValueAnimator.ofFloat(0.95f, 1.0f)
        animator10.setDuration(if (showing) 300L else 250L)
        animator10.setInterpolator(DirectionalInterpolator.of(showing, standard))
        val views3 = arrayOf(content)
        animator10.addUpdateListener(MultiViewListener(ViewPropertySetter(5), *views3))
        contentSet.playTogether(animator6, animator8, animator10)
        // The header and dummy toolbar use the end-side offset; the edit text and prefix below use
        // the start-side offset.
        val headerSet = offsetTransition(showing, false, preferencesOrHeader as FrameLayout)
        val dummyToolbar = emailOrDummyToolbar as Toolbar
        val dummyToolbarSet = offsetTransition(showing, false, dummyToolbar)
        val animator12 = ValueAnimator.ofFloat(0.0f, 1.0f)
        animator12.setDuration(if (showing) 300L else 250L)
        animator12.setInterpolator(DirectionalInterpolator.of(showing, standard))
        // The fade between the dummy toolbar's and the real toolbar's action menus is added only
        // when the TileProvider enables menu item animation.
        if (tileProvider.menuItemsAnimated) {
            val view = ViewDirectionUtils.findActionMenuView(dummyToolbar)
            val view1 = ViewDirectionUtils.findActionMenuView(langOrToolbar as MaterialToolbar)
            animator12.addUpdateListener(ActionMenuFadeListener(view, view1))
        }
        set.playTogether(
            animator, animator2, animator4, contentSet, headerSet, dummyToolbarSet, animator12,
            offsetTransition(showing, true, codeOrEditText as EditText),
            offsetTransition(showing, true, tokenOrPrefix as TextView)
        )
        set.addListener(AppConfig(this, showing))
        return set
    }

    /**
     * Horizontal distance from the search bar's end edge, used as an animator's start value. LTR
     * example: search bar right 1000, search view width 1080 and marginEnd 16 give 1000 - 1080 +
     * 16 = -64. RTL uses searchBar.left minus marginEnd.
     */
    fun endOffset(view: View): Int {
        val marginEnd = (view.layoutParams as ViewGroup.MarginLayoutParams).marginEnd
        val searchBar = providerSessionsOrSearchBar as ApplianceRequest
        return if (ViewDirectionUtils.isRtl(searchBar)) {
            searchBar.left - marginEnd
        } else {
            searchBar.right - (paramsOrSearchView as TileProvider).width + marginEnd
        }
    }

    /**
     * Start-side counterpart that also includes the search bar's start padding. LTR example: left
     * 24, marginStart 16 and padding 8 give 24 - 16 + 8 = 16. RTL uses width - right + marginStart
     * - paddingStart.
     */
    fun startOffset(view: View): Int {
        val marginStart = (view.layoutParams as ViewGroup.MarginLayoutParams).marginStart
        val searchBar = providerSessionsOrSearchBar as ApplianceRequest
        val paddingStart = Logger2.startPadding(searchBar)
        return if (ViewDirectionUtils.isRtl(searchBar)) {
            searchBar.width - searchBar.right + marginStart - paddingStart
        } else {
            searchBar.left - marginStart + paddingStart
        }
    }

    /**
     * The search bar's vertical center minus the toolbar container's, halved with integer
     * division. A container from 0 to 56 has center 28, and a search bar from 8 to 72 has 40,
     * giving 12.
     */
    fun verticalOffset(): Int {
        val container: View = subscriptionsOrToolbarContainer as FrameLayout
        val top = container.top
        val center = (container.bottom + top) / 2
        val searchBar = providerSessionsOrSearchBar as ApplianceRequest
        val top1 = searchBar.top
        return (searchBar.bottom + top1) / 2 - center
    }

    /**
     * Fallback used when no search bar is set: the root slides from its own height to 0 together
     * with the navigation icon animation. The set's 350 or 300 ms duration is applied after the
     * icon animators are added, so it also covers them.
     */
    fun slideTransition(showing: Boolean): AnimatorSet {
        val set = AnimatorSet()
        val root: View = dataOrRootView as ClippableRoundedCornerLayout
        val animator = ValueAnimator.ofFloat(root.height.toFloat(), 0.0f)
        animator.addUpdateListener(MultiViewListener.translateY(root))
        set.playTogether(animator)
        addNavigationIconAnimation(set)
        set.setInterpolator(DirectionalInterpolator.of(showing, AnimationCurves.standardEasing))
        set.setDuration(if (showing) 350L else 300L)
        return set
    }

    /**
     * Moves a view back to 0 from a horizontal offset and from verticalOffset. fromStart picks
     * startOffset over endOffset.
     */
    fun offsetTransition(showing: Boolean, fromStart: Boolean, view: View): AnimatorSet {
        val offset = if (fromStart) startOffset(view).toFloat() else endOffset(view).toFloat()
        val animator = ValueAnimator.ofFloat(offset, 0.0f)
        val views = arrayOf(view)
        animator.addUpdateListener(MultiViewListener(ViewPropertySetter(3), *views))
        val animator1 = ValueAnimator.ofFloat(verticalOffset().toFloat(), 0.0f)
        animator1.addUpdateListener(MultiViewListener.translateY(view))
        val set = AnimatorSet()
        set.playTogether(animator, animator1)
        set.setDuration(if (showing) 300L else 250L)
        set.setInterpolator(DirectionalInterpolator.of(showing, AnimationCurves.standardEasing))
        return set
    }

    /**
     * Clears pending input first. When a search bar is set, it starts and returns the search bar
     * morph in the hide direction; otherwise it uses the slide. The TransitionEndListener code
     * differs between the two paths, 1 versus 3.
     */
    fun startHideAnimation(): AnimatorSet {
        val searchBar = providerSessionsOrSearchBar as ApplianceRequest?
        val tileProvider = paramsOrSearchView as TileProvider
        if (searchBar != null) {
            if (tileProvider.hasPendingInput()) {
                tileProvider.clearPendingInput()
            }
            val set = searchBarTransition(false)
            set.addListener(TransitionEndListener(this, 1))
            set.start()
            return set
        }
        if (tileProvider.hasPendingInput()) {
            tileProvider.clearPendingInput()
        }
        val set = slideTransition(false)
        set.addListener(TransitionEndListener(this, 3))
        set.start()
        return set
    }

    companion object {
        /**
         * Sets the alpha of the clear button, divider and content directly, plus the toolbar's
         * action menu when menu item animation is enabled. It works only on a transition-role
         * instance, since the casts require those views.
         */
        @JvmStatic
        fun setContentAlpha(transition: ToolbarTransition, alpha: Float) {
            (transition.fieldsOrClearButton as ImageButton).alpha = alpha
            (transition.profileOrDivider as View).alpha = alpha
            (transition.loginModeOrContent as TouchObserverFrameLayout).alpha = alpha
            if ((transition.paramsOrSearchView as TileProvider).menuItemsAnimated) {
                val view = ViewDirectionUtils.findActionMenuView(transition.langOrToolbar as MaterialToolbar)
                if (view != null) {
                    view.alpha = alpha
                }
            }
        }
    }
}
