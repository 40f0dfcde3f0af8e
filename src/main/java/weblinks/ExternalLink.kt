package weblinks

/** A web page opened from the app: its [url], and the appliance it is about, where it is about one. */
data class ExternalLink(val url: String? = null, val appliance: LinkedAppliance? = null)

/** The appliance a link is about: its [info]. */
data class LinkedAppliance(val info: LinkedApplianceInfo? = null)

/** What a link tells of its appliance: the appliance's [model]. */
data class LinkedApplianceInfo(val model: String? = null)
