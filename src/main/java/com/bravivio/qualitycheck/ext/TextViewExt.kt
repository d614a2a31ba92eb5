/*
 * Chainable TextView helpers that write any value through toString and put a placeholder in place
 * of null, plus money and percentage formatting. appendText and text return the same view so calls
 * can be chained. textMoney parses its input as a BigDecimal and groups thousands. One
 * textPercentage variant draws the number and the percent sign at separate font sizes through
 * SpanUtils.
 */
package com.bravivio.qualitycheck.ext

import android.annotation.SuppressLint
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * TextView添加文字内容
 */
inline fun TextView.appendText(text: Any?): TextView {
    if (text == null) {
        append("--")
    } else {
        append(text.toString())
    }
    return this
}

/**
 * 设置文字
 */
inline fun TextView.text(text: Any?, nullValue: String = "--"): TextView {
    when (text) {
        null -> setText(nullValue)
        else -> setText(text.toString())
    }
    return this
}

/**
 * 设置文字
 */
inline fun TextView.text(text: Any?, newSize: Float, nullValue: String = "--"): TextView {
    // The float textSize setter uses sp, and the size is set before delegating, so it applies even
    // when the text is null.
    textSize = newSize
    return text(text, nullValue)
}

/**
 * 设置文字
 */
@SuppressLint("SetTextI18n")
inline fun TextView.textMoney(text: Any?, decimals: Boolean = false) {
    when (text) {
        null -> setText("--")
        "--" -> setText(text.toString())
        else -> {
            // Any other input must parse as a decimal, or the BigDecimal constructor throws
            // NumberFormatException; for example "1234.5" parses and "abc" does not.
            val number = BigDecimal(text.toString())
            // Sentinel values are shown masked
            if (number.toPlainString() == Int.MIN_VALUE.toString()) {
                setText("￥****")
            } else {
                // With decimals, 1234.5 becomes "1,234.50"; without them, DecimalFormat's default
                // HALF_EVEN rounding turns 2.5 into "2".
                val format = DecimalFormat(if (decimals) "###,###.00" else "###,###")
                setText("￥${format.format(number)}")
            }
        }
    }
}

@SuppressLint("SetTextI18n")
fun TextView.textPercentage(text: Any?, nullValue: String = "--") {
    if (text == null) {
        setText(nullValue)
    } else {
        setText("$text%")
    }
}

@SuppressLint("SetTextI18n")
fun TextView.textPercentage(text: Any?, numberSize: Int, percentSize: Int) {
    if (text == null) {
        setText("--")
    } else {
        // The number and "%" are separate spans whose sizes are in dp because of the true flag,
        // and create() also sets the built text on this view.
        SpanUtils.with(this)
            .append(text.toString())
            .setFontSize(numberSize, true)
            .append("%")
            .setFontSize(percentSize, true)
            .create()
    }
}
