package app.alerts

/**
 * Whether this reported component shows the state [expected] asks for: the same name and the
 * same value, compared as text as [ComponentLookup.matches] does.
 */
operator fun ReportComponent.contains(expected: ReportComponent): Boolean =
    ComponentLookup.matches(this, expected)
