/*
 * Pages through a fixed list of fragments by index. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets
 * only the visible page reach RESUMED, while the others stop at STARTED.
 */
package com.bravivio.qualitycheck.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class NavMainFragmentPagerAdapter(fm: FragmentManager, private val fragmentList: ArrayList<Fragment>) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }
}
