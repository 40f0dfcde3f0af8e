package app.filter.ui

import app.bottomsheet.ModalBottomSheetState
import app.uievent.NavigateTo

/**
 * The navigation event under the names the filter screen gives its fields: [isActive] is
 * needsProcessing, [route] the destination.
 */
fun NavigateTo.copy(isActive: Boolean, route: String, bottomSheetState: ModalBottomSheetState?): NavigateTo =
    copy(needsProcessing = isActive, destination = route, bottomSheetState = bottomSheetState)

/**
 * The message event under the names the filter screen gives its fields: [isVisible] is
 * needsProcessing, [text] the message (none gives an empty one).
 */
fun app.uievent.ShowMessage.copy(isVisible: Boolean, isError: Boolean, text: String?, actionLabel: String?): app.uievent.ShowMessage =
    copy(needsProcessing = isVisible, isError = isError, message = text.orEmpty(), actionLabel = actionLabel.orEmpty())
