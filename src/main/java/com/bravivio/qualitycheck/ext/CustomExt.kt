/*
 * Extension helpers that set up a CustomViewPager in one call and fill a TextView with a value,
 * showing "/" for null; the percentage variants add "%" after a non-null value.
 */
package com.bravivio.qualitycheck.ext

import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bravivio.baselibrary.widget.CustomViewPager

/**
 * The adapter is attached before setCurrentItem, so the requested page index is resolved against
 * the new adapter; by default the pager scrolls and opens on page 0.
 */
fun CustomViewPager.init(mAdapter: PagerAdapter,scroll: Boolean = true, offscreenPageLimit: Int = 0, currentItem: Int = 0) {
    setScroll(scroll)
    adapter = mAdapter
    setOffscreenPageLimit(offscreenPageLimit)
    setCurrentItem(currentItem)
}

fun TextView.nullPercentageValueWithSlash(value: String?) {
    if (value == null) {
        text = "/"
    }else {
        text = "$value%"
    }
}

fun TextView.nullValueWithSlash(value: String?) {
    if (value == null) {
        text = "/"
    }else {
        text = "$value"
    }
}

fun TextView.nullPercentageValueWithSlash(value: Int?) {
    if (value == null) {
        text = "/"
    }else {
        text = "$value%"
    }
}

fun TextView.nullValueWithSlash(value: Int?) {
    if (value == null) {
        text = "/"
    }else {
        text = "$value"
    }
}
