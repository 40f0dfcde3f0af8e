package wellbeing

/**
 * The kind of appliance the favourites screen checks for (`appliance is wellbeing.X1_2`) before it
 * lets the favourites sheet skip its partly expanded state; seen only in that check.
 */
interface X1_2
