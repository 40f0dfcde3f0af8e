package oven.control

class OvenControlState
