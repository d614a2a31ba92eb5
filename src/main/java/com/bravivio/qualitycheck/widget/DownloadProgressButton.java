/*
 * A text view that shows either a label or a percentage. setProgress clamps the value and shows it
 * as a percent, while finish and reset set progress and label together. currentText keeps the last
 * label even while a percentage is displayed.
 */
package com.bravivio.qualitycheck.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 附件下载按钮：显示“下载”、下载进度（百分比）、“继续”或下载完成后的“查看”
 */
public class DownloadProgressButton extends AppCompatTextView {
    private CharSequence currentText = "";
    private int progress = 0;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CharSequence getCurrentText() {
        return currentText;
    }

    public void setCurrentText(CharSequence text) {
        currentText = text;
        setText(text);
    }

    public int getProgress() {
        return progress;
    }

    /** 下载进度 0..100 */
    public void setProgress(int progress) {
        // Out-of-range values are clamped, so 120 shows "100%" and -5 shows "0%".
        this.progress = Math.max(0, Math.min(100, progress));
        setText(this.progress + "%");
    }

    /** 下载完成 */
    public void finish() {
        // Progress is set directly rather than through setProgress, so the view shows the label
        // instead of "100%".
        progress = 100;
        setCurrentText("查看");
    }

    /** 恢复到未下载 */
    public void reset() {
        progress = 0;
        setCurrentText("下载");
    }
}
