package com.norrerix.smartbike.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.ListPopupWindow

/**
 * A text field filled by choosing from a drop-down list: a tap opens the values given to
 * initDrops below it, and the chosen one becomes the text. The text can also be set in code.
 */
class DropEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val popup = ListPopupWindow(context)
    private var drops: List<String> = emptyList()

    init {
        // No keyboard: the first tap already opens the list.
        isFocusable = false
        popup.anchorView = this
        popup.isModal = true
        popup.setOnItemClickListener { _, _, position, _ ->
            setText(drops[position])
            popup.dismiss()
        }
        setOnClickListener {
            if (drops.isNotEmpty()) popup.show()
        }
    }

    fun initDrops(vararg values: String) {
        drops = values.toList()
        popup.setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, drops))
    }
}
