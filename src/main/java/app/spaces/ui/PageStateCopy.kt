package app.spaces.ui

import app.feed.ui.PageState

/**
 * A copy of the buttons page's display switches with the named ones replaced, as the page's
 * setters write them (see [PageState.copy]; the switches not named keep their value).
 */
internal fun PageState.copy(
    showButtonsAsEnabled: Boolean = this.showButtonsAsEnabled,
    showGroupDividers: Boolean = this.showGroupDividers,
    showTextOnlyButtons: Boolean = this.showTextOnlyButtons,
    showImageOnlyButtons: Boolean = this.showImageOnlyButtons,
    showTextPlusImageButtons: Boolean = this.showTextPlusImageButtons,
    showInProgressButtons: Boolean = this.showInProgressButtons,
): PageState = PageState.copy(
    this,
    showButtonsAsEnabled,
    showGroupDividers,
    showTextOnlyButtons,
    showImageOnlyButtons,
    showTextPlusImageButtons,
    showInProgressButtons,
    0,
)
