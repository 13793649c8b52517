package app.activity

/**
 * A subscription plan as the plan card (app.ui.card.SummaryCard) shows it: the string resource of
 * its name. Written from that card's one read (labelRes); the first commit names this class but
 * holds it nowhere.
 */
class ActivityLauncher(val labelRes: Int)
