package app.filter3
