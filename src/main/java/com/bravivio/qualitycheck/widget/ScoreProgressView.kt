/*
 * Draws a half-ring score gauge: a light background arc across the top half and, over it, a
 * gradient progress arc whose sweep is the current value's share of a maximum. setProgress clamps
 * the value, turns it into a sweep angle and requests a redraw; onDraw then strokes both arcs into
 * one oval. The color setters rebuild the paints, so new colors show on the next draw.
 */
package com.bravivio.qualitycheck.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.bravivio.qualitycheck.R
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils.getColor

class ScoreProgressView : View {

    private lateinit var mArcIndicatorPaint: Paint

    //画笔
    private lateinit var mArcBgPaint: Paint
    private lateinit var mArcProgressPaint: Paint

    //宽度
    private val mStrokeWidth: Float = SizeUtils.dp2px(18f).toFloat()

    private var mStartAngle: Float = 0f
    private var mAngleSize: Float = 0f
    private var mArcBgColor: Int = 0
    private var mMaxProgress = 0f
    private var mCurrentProgress = 0f
    private var mProgressStartColor = 0
    private var mProgressEndColor: Int = 0
    private var mProgressShadowColor: Int = 0
    private var mArcIndicatorRadius = 0f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Canvas angles run clockwise from 3 o'clock, so start 180 with sweep 180 traces the top
        // half from 9 through 12 to 3 o'clock.
        mStartAngle = 180f

        mAngleSize = 180f

        mArcBgColor = getColor(R.color.color_F5F7FA)

        mMaxProgress = 600f

        mProgressStartColor = Color.parseColor("#198CFF")
        mProgressEndColor = Color.parseColor("#36C0FF")
        mProgressShadowColor = Color.parseColor("#BADCFF")

        mArcIndicatorRadius = SizeUtils.dp2px(5f).toFloat()

        initPaint()
    }

    private fun initPaint() {
        // Software rendering keeps the progress shadow visible, since hardware canvases before API
        // 28 ignore setShadowLayer on shapes.
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        //弧形 背景
        mArcBgPaint = Paint()
        mArcBgPaint.style = Paint.Style.STROKE
        mArcBgPaint.strokeWidth = mStrokeWidth
        mArcBgPaint.isAntiAlias = true
        mArcBgPaint.color = mArcBgColor
        mArcBgPaint.strokeCap = Paint.Cap.ROUND



        //弧形 进度条
        mArcProgressPaint = Paint()
        mArcProgressPaint.style = Paint.Style.STROKE
        mArcProgressPaint.strokeWidth = mStrokeWidth

        // 设置着色器
        val shader = LinearGradient(
            0f, 0f, 200f, 0f,
            mProgressStartColor,
            mProgressEndColor,

            Shader.TileMode.CLAMP
        )
        // The gradient spans x=0 to x=200 view pixels; CLAMP paints everything right of 200 px in
        // the end color.
        mArcProgressPaint.shader = shader



        mArcProgressPaint.isAntiAlias = true
        mArcProgressPaint.strokeCap = Paint.Cap.ROUND

        // 设置阴影效果
        mArcProgressPaint.setShadowLayer(2f, 0f, 2f, mProgressShadowColor)




    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val radius = this.width / 2 // 半径

        val oval = RectF()

        // Insets by the full stroke so the centered stroke stays inside the view: width 300 and
        // stroke 54 give an oval from 54 to 246.
        oval.left = mStrokeWidth
        oval.top = mStrokeWidth
        oval.right = radius * 2f - mStrokeWidth
        oval.bottom = radius * 2f - mStrokeWidth

        // 画背景：开始的角度、扫过的角度、不连接圆心、使用的画笔
        canvas.drawArc(oval, mStartAngle, mAngleSize, false, mArcBgPaint) // 绘制底部的背景

        // 画进度条
        canvas.drawArc(oval, mStartAngle, mCurrentAngleSize, false, mArcProgressPaint)
    }

    //最大值
    fun setMaxProgress(max: Float) {
        // Reapplies the stored value so the clamp and the sweep follow the new maximum.
        this.mMaxProgress = max
        setProgress(mCurrentProgress)
    }

    //当前值
    fun setProgress(currentProgress: Float) {
        var mCurrentProgress = currentProgress
        if (mCurrentProgress > mMaxProgress) {// 如果超过最大值，使用最大值
            mCurrentProgress = mMaxProgress
        }

        // The local copy shadows the field, so this. is what stores the clamped value.
        this.mCurrentProgress = mCurrentProgress

        //计算所占百分比，跟随当前值变化 动态赋值
        this.mCurrentAngleSize = (mAngleSize * (mCurrentProgress / mMaxProgress))
        // With max 600, a value of 300 gives 90 degrees (9 to 12 o'clock), and 900 is capped to
        // 600, giving the full 180.
        invalidate()
    }

    private var mCurrentAngleSize: Float = 0f


    /**
     * Gradient and shadow are fixed when the paint is built, so each color setter reruns
     * initPaint.
     */
    fun setProgressEndColor(endColor: Int) {
        this.mProgressEndColor = endColor
        initPaint()
    }

    fun setProgressShadowColor(shadowColor: Int) {
        this.mProgressShadowColor = shadowColor
        initPaint()
    }

    fun setProgressStartColor(startColor: Int) {
        this.mProgressStartColor = startColor
        initPaint()
    }


    /** 进度条为单一颜色 */
    fun setProgressColor(color: Int) {
        setProgressStartColor(color)
        setProgressEndColor(color)
    }
}
