/*
 * Draws a thick, translucent stroked rectangle fitted around the liveview image. onChanged takes
 * the image bounds and scales them to fit inside this view without changing their shape. It stores
 * a centring offset and a rectangle inset by half the stroke width. onDraw then translates by that
 * offset and strokes the rectangle, and it draws nothing until onChanged has run at least once.
 */
package com.draratro.playmemories.mobile.camera.ptpip.liveview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import com.blankj.utilcode.util.SizeUtils

class EmphasizedRecDisplayView(context: Context) : View(context), Liveview.IImagePositionChangedListener {
    val strokeWidth: Int = SizeUtils.dp2px(50f)
    val strokeColor: Int = Color.parseColor("#bacc0022")
    var translateWidth = 0f
    var translateHeight = 0f
    var liveviewRectF: RectF? = null

    override fun onChanged(left: Float, top: Float, right: Float, bottom: Float, rotation: Int, flipped: Boolean) {
        val height = bottom - top
        val width = right - left
        val margin = strokeWidth / 2f

        // ビューの縦横比に合わせてリサイズする
        val zoom = if (this.height / height < this.width / width) {
            this.height / height
        } else {
            this.width / width
        }
        translateWidth = (this.width - width * zoom) / 2f
        translateHeight = (this.height - height * zoom) / 2f

        // The stroke is centred on the rectangle edge, so the rectangle is inset by half its width
        // to keep the whole stroke inside the scaled image area.
        liveviewRectF = RectF(margin, margin, width * zoom - margin, height * zoom - margin)
    }

    override fun onDraw(canvas: Canvas) {
        val liveviewRectF = liveviewRectF ?: return

        super.onDraw(canvas)

        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.color = strokeColor
        paint.strokeWidth = strokeWidth.toFloat()

        canvas?.apply {
            translate(translateWidth, translateHeight)
            drawRect(liveviewRectF, paint)
        }
    }
}
