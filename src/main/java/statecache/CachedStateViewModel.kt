package statecache

class CachedStateViewModel
