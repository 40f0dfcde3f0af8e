package advisor

/**
 * One choice of the care advisor (a setting name and its value), stored in the last user
 * selection; the same thing as [advisor.ui.SuggestedSetting], which the senders build.
 */
typealias CareAdvisorChoice = advisor.ui.SuggestedSetting
