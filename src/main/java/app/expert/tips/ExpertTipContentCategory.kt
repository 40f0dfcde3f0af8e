package app.expert.tips

/**
 * One category of expert tips (seen only as the list type of the tips screen's state).
 */
class ExpertTipContentCategory
