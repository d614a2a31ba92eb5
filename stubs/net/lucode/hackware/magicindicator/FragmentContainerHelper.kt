// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves: only what this app calls.
package net.lucode.hackware.magicindicator

/** Keeps several MagicIndicators on the same selected index (the app knows it as indicator.IndicatorHelper). */
class FragmentContainerHelper {
    var selectedIndex = 0
        private set

    /** The indicators kept in step; one added later is moved to the current index at once. */
    val indicators: MutableList<MagicIndicator> = object : ArrayList<MagicIndicator>() {
        override fun add(element: MagicIndicator): Boolean {
            val added = super.add(element)
            element.onPageSelected(selectedIndex)
            return added
        }
    }

    /** Selects [index] on every indicator; [smooth] is accepted, the switch is always immediate. */
    fun select(index: Int, smooth: Boolean = true) {
        selectedIndex = index
        for (indicator in indicators) indicator.onPageSelected(index)
    }
}
