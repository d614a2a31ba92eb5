// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves: only what this app calls.
package net.lucode.hackware.magicindicator.abs

/** What a [net.lucode.hackware.magicindicator.MagicIndicator] shows: it is told when it is attached and which page is selected. */
interface IPagerNavigator {
    fun onAttachToMagicIndicator()
    fun onDetachFromMagicIndicator()
    fun onPageSelected(position: Int)
    fun notifyDataSetChanged()
}
