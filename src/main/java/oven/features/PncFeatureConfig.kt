package oven.features

class PncFeatureConfig
