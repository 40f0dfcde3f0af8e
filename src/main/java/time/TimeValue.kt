package time

class TimeValue
