package model

/** An entry of HomeScreenLambda's list (kind 3): the label its row shows. */
class ListEntry(val label: String)
