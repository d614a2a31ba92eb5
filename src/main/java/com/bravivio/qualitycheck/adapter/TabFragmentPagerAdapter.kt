/*
 * A FragmentPagerAdapter with a protected constructor whose count, item and page-title overrides
 * each throw NullPointerException instead of returning a value.
 */
package com.bravivio.qualitycheck.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabFragmentPagerAdapter protected constructor(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        throw NullPointerException()
    }

    override fun getItem(position: Int): Fragment {
        throw NullPointerException()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        throw NullPointerException()
    }
}
