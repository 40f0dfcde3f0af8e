package oven.model

class OvenProgramsResult
