package com.norrerix.smartbike.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText drawn as one box per character, as many boxes as its maxLength (6 when the layout
 * sets none). Input always goes to the end. Every change is reported through textChanged; when
 * the last box is filled, textCompleted follows.
 */
class SeparatedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface TextChangedListener {
        fun textChanged(text: CharSequence?)
        fun textCompleted(text: CharSequence?)
    }

    private var textChangedListener: TextChangedListener? = null
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
    }
    private val charPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val boxRect = RectF()

    private val maxLength: Int
        get() = filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max ?: DEFAULT_LENGTH

    init {
        if (filters.none { it is InputFilter.LengthFilter }) {
            filters = filters + InputFilter.LengthFilter(DEFAULT_LENGTH)
        }
        isCursorVisible = false
        background = null
    }

    fun setTextChangedListener(listener: TextChangedListener?) {
        textChangedListener = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Also called from the super constructor, before this class's fields exist.
        val listener = textChangedListener ?: return
        listener.textChanged(text)
        if ((text?.length ?: 0) >= maxLength) {
            listener.textCompleted(text)
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val length = text?.length ?: 0
        if (selStart != length || selEnd != length) {
            setSelection(length)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val count = maxLength
        val spacing = resources.displayMetrics.density * 8
        val boxWidth = (width - paddingLeft - paddingRight - spacing * (count - 1)) / count
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        val content = text ?: ""
        charPaint.color = currentTextColor
        charPaint.textSize = textSize
        val baseline = (top + bottom) / 2 - (charPaint.descent() + charPaint.ascent()) / 2
        boxPaint.color = currentTextColor
        for (i in 0 until count) {
            val left = paddingLeft + i * (boxWidth + spacing)
            boxRect.set(left, top, left + boxWidth, bottom)
            // The box waiting for the next character is drawn thicker while the view has focus.
            boxPaint.strokeWidth = resources.displayMetrics.density * if (isFocused && i == content.length) 2 else 1
            canvas.drawRect(boxRect, boxPaint)
            if (i < content.length) {
                canvas.drawText(content, i, i + 1, boxRect.centerX(), baseline, charPaint)
            }
        }
    }

    companion object {
        private const val DEFAULT_LENGTH = 6
    }
}
