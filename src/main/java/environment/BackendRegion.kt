package environment

import region.Region

/** The cloud region that the stored base address belongs to: the app's [Region], read back by its code ([Region.fromCode]). */
typealias BackendRegion = Region
