package faq2

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import java.io.Closeable

import app.flow.ActionChannel

import app.faq.types.FAQDetail
import app.faq.types.FAQItem

import app.screens2.CharCaseUtil

import app.ui.widgets.SheetState

import app.ui11.caldatia.ExpandableListItem

import app.ripple.StyledText

import theme.AppTheme
import backhandler.BackCallback
import backhandler.BackDispatcherOwnerLocal

import animatable.BaseItem
import animatable.ScaledItem
import com.airbnb.lottie.LottieComposition as FilterContext
import display.DisplayScale
import java.io.IOException as ReadException
import parsing.ValueListParser
import parsing.ValueParsers
import com.airbnb.lottie.parser.moshi.JsonReader as RoutineState
import com.airbnb.lottie.parser.moshi.JsonReader as ValueReader

/**
 * Handles system back presses with [onBack] while [enabled] is true.
 */
@Composable
fun BackHandler(
  enabled: Boolean  = true,
  onBack: () -> Unit,
) {
  // Safely update onBack lambda when a new one is provided
  val currentOnBack = rememberUpdatedState(onBack)
  // Remember in Composition a back callback that calls the onBack action
  val backCallback = remember {
    // Created once per composition; it reads onBack through the updated state, so a new lambda
    // takes effect without re-creating or re-registering the callback.
    BackCallback(currentOnBack, enabled)
  }
  // On every successful composition, update the callback with the `enabled` value
  SideEffect {
    // The enabled value passed here only sets the initial state; this keeps the callback in step
    // with each recomposition.
    backCallback.isEnabled = enabled
  }

  // Falls back to the view tree, then to the context chain, when no owner is provided
  val backDispatcher = checkNotNull(
    BackDispatcherOwnerLocal.local.current
      ?: LocalView.current.findViewTreeOnBackPressedDispatcherOwner()
      ?: run {
        var context: Context? = LocalContext.current
        while (context is ContextWrapper && context !is OnBackPressedDispatcherOwner) {
          context = context.baseContext
        }
        // The loop stops only at a non-wrapper or at an owner, so a ContextWrapper reaching this
        // line is always an owner and the cast cannot fail.
        if (context is ContextWrapper) context as OnBackPressedDispatcherOwner else null
      }
  ) {
    "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
  }.onBackPressedDispatcher

  val lifecycleOwner = LocalLifecycleOwner.current

  // If the lifecycle owner or dispatcher changes, the old registration is removed and the callback
  // is added again. Tying it to the lifecycle keeps it inactive while the owner is below STARTED.
  DisposableEffect(lifecycleOwner, backDispatcher) {
    backDispatcher.addCallback(lifecycleOwner, backCallback)

    onDispose {
      backCallback.remove()
    }
  }
}

/**
 * Renders the FAQ entity bundled in  {@link FAQItem} with the questions and answers.
 * Use when - Display {@link FAQItem} answers's to the question
 *
 * @param isEnabled Indicates whether the questions and answers are enabled.
 * @param items contains the questions.
 * @param showSectionHeaders Indicates whether to show the header for each section of question.
 * @param actions Indicates the action handler channel.
 * @param onExpandItem Dispatches the expand item action event.
 * @param onCollapseItem Dispatches the collapse item action event.
 * @param onAnswerLiked Dispatches the like item action event.
 * @param onCommentSubmitted Dispatches the comment submitted action event.
 */
@Composable
fun FaqList(
  isEnabled: Boolean,
  items: List<FAQItem>,
  showSectionHeaders: Boolean,
  actions: ActionChannel,
  onExpandItem: (FAQDetail?) -> Unit,
  onCollapseItem: (FAQDetail?) -> Unit,
  onAnswerLiked: (FAQDetail?, Boolean) -> Unit,
  onCommentSubmitted: (FAQDetail?, String) -> Unit,
) {
  Column(horizontalAlignment = Alignment.Start) {
    /*
      Section
     */
    items.forEachIndexed { sectionIndex, section ->
      val sectionVerticalPadding =
        if (sectionIndex == items.indexOf(items.last())) 0.dp else AppTheme.tokens.spacing.sectionTopPadding()
      // A section header is drawn only when this flag is set and the section has a non-null name.
      if (showSectionHeaders) {
        section.name?.let { text ->
          StyledText(
            text = text,
            modifier = Modifier
              .align(Alignment.Start)
              .padding(
                start = AppTheme.tokens.spacing.headerStartPadding(),
                top = sectionVerticalPadding,
                bottom = AppTheme.tokens.spacing.headerBottomPadding(),
              )
              .testTag("FaqView FAQ section header"),
            color = AppTheme.colors().sectionHeaderText(),
            typography = AppTheme.tokens.typography.sectionHeader(),
          )
        }
      }
      /*
        Detail (questions and answers)
       */
      section.detail.forEachIndexed { detailIndex, item ->
        item ?: return@forEachIndexed
        // Null entries are skipped, but detailIndex still counts them, both in the test tag and in
        // the position passed to positionOf.
        ExpandableListItem(
          modifier = Modifier.testTag("FaqView FAQ content list$sectionIndex$detailIndex"),
          iconModifier = Modifier,
          heading = item.question,
          position = CharCaseUtil.positionOf(
            index = detailIndex,
            list = section.detail,
          ),
          isExpanded = when (item.isAnswerExpanded) {
            // Any value other than true, including null, is shown collapsed.
            true -> SheetState.Expanded
            else -> SheetState.Collapsed
          },
          onExpand = { expanded ->
            if (expanded) onExpandItem(item) else onCollapseItem(item)
          },
          childView = {
            FaqAnswer(
              item,
              actions,
              onAnswerLiked,
              onCommentSubmitted,
              isEnabled,
            )
          },
        )
      }
    }
  }
}

/**
 * Closes [closeable] if present; a failure while closing is attached to [cause] when one is given.
 */
fun closeFinally(closeable: Closeable?, cause: Throwable?) {
  // A null closeable does nothing. Without a cause, a close failure propagates. With one, the
  // close failure is added as suppressed, so the caller's original exception is not replaced.
  if (closeable != null) {
    if (cause == null) {
      closeable.close()
    } else {
      try {
        closeable.close()
      } catch (closeException: Throwable) {
        cause.addSuppressed(closeException)
      }
    }
  }
}

@Throws(ReadException::class)
fun parseUnitValue(reader: RoutineState, context: FilterContext): BaseItem {
  return BaseItem(0, ValueListParser.parse(reader, context, 1.0f, ValueParsers.unitValue, false))
}

@Throws(ReadException::class)
fun parseScalableValue(reader: ValueReader, context: FilterContext, scaled: Boolean): ScaledItem {
  return ScaledItem(
    8,
    ValueListParser.parse(reader, context, if (scaled) DisplayScale.factor() else 1.0f, ValueParsers.scalableValue, false),
  )
}

@Throws(ReadException::class)
fun parseAlternateUnitValue(reader: RoutineState, context: FilterContext): BaseItem {
  return BaseItem(2, ValueListParser.parse(reader, context, 1.0f, ValueParsers.alternateUnitValue, false))
}

/**
 * Unlike parseScalableValue, this always passes DisplayScale.factor(), whatever the caller wants.
 */
@Throws(ReadException::class)
fun parseDpValue(reader: RoutineState, context: FilterContext): BaseItem {
  return BaseItem(3, ValueListParser.parse(reader, context, DisplayScale.factor(), ValueParsers.dpValue, true))
}

/**
 * NaN throws. Values beyond Int range, including infinities, are clamped, so 3e9 gives
 * Int.MAX_VALUE. Ties round up, so 2.5 gives 3 and -2.5 gives -2.
 */
fun roundDoubleToInt(value: Double): Int {
  if (value.isNaN()) {
    throw IllegalArgumentException("Cannot round NaN value.")
  }
  return if (value > Int.MAX_VALUE) {
    Int.MAX_VALUE
  } else if (value < Int.MIN_VALUE) {
    Int.MIN_VALUE
  } else {
    Math.round(value).toInt()
  }
}

/**
 * Math.round(Float) already clamps to Int range, so only NaN needs a check.
 */
fun roundFloatToInt(value: Float): Int {
  if (value.isNaN()) {
    throw IllegalArgumentException("Cannot round NaN value.")
  }
  return Math.round(value)
}

/**
 * Math.round(Double) clamps to Long range, so infinities give Long.MAX_VALUE or Long.MIN_VALUE.
 */
fun roundDoubleToLong(value: Double): Long {
  if (value.isNaN()) {
    throw IllegalArgumentException("Cannot round NaN value.")
  }
  return Math.round(value)
}
