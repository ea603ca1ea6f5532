package common

/** The views of one category tab: the card and the whole tab view. */
class TabViews(val kind: Int, var cardView: Any?) {
    var tabView: Any? = null
}
