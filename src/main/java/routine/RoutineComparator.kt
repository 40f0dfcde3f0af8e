package routine

class RoutineComparator
