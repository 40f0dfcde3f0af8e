package app.sorting

/** The order the appliance list is sorted in (a type seen only where it is injected). */
class ApplianceSortOrder
