package oven.control

class OvenControlViewModel
