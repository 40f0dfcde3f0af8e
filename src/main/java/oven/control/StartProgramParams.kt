package oven.control

class StartProgramParams
