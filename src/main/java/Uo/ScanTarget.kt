package Uo

/** What the camera scanner looks for (a type its callers only pass on). */
class ScanTarget
