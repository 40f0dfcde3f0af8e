package prefill

class PrefillData
