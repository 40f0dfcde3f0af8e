package app.selection

class SelectedItem
