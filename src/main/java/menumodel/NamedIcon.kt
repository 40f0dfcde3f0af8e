package menumodel

import meatball.Icon

/** An icon at the start of a menu row, named by its token ("iconFilter", "filter_water" ...). */
typealias NamedIcon = Icon
