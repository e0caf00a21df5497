/*
 * A tag view that shows one line of text painted with a three-stop horizontal gradient. Label and
 * size come from the PremiumTagView XML attributes, and the label falls back to "Premium" when
 * none is given, both there and in setText. The gradient spans the text view's current width, so
 * it is rebuilt from a layout-change listener and, after setText, from a posted call that runs
 * once the new text has been laid out.
 */
package com.zallatix.live.common.widgets.cls

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ViewPremiumTagBinding

class PremiumTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewPremiumTagBinding =
        ViewPremiumTagBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.PremiumTagView).apply {
            binding.tvPremiumText.text =
                getString(R.styleable.PremiumTagView_premiumText) ?: "Premium"
            val textSize =
                getDimensionPixelSize(R.styleable.PremiumTagView_premiumTextSize, 0)

            // A size of 0 means the attribute was absent, so the layout's own text size stays.
            if (textSize > 0) {
                binding.tvPremiumText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    textSize.toFloat()
                )
            }
            // Releases the TypedArray; it must come after the last attribute read.
            recycle()
        }

        binding.tvPremiumText.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            applyTextGradient(v)
        }
    }

    fun applyTextGradient(view: View) {
        val textView = binding.tvPremiumText
        // Before the first layout the width is 0, so this returns and the layout listener applies
        // the gradient later.
        val width = textView.width.takeIf { it > 0 } ?: return

        val gradient = LinearGradient(
            0f, 0f, width.toFloat(), 0f,
            intArrayOf(
                Color.parseColor("#6F2A00"),
                Color.parseColor("#A0195B"),
                Color.parseColor("#7B3A00")
            ),
            floatArrayOf(0f, 0.52f, 1f),
            Shader.TileMode.CLAMP
        )

        // A shader on the paint overrides the plain text color, so the text is drawn with the
        // gradient.
        textView.paint.shader = gradient
        view.invalidate()
    }

    fun getText(): CharSequence {
        return binding.tvPremiumText.text
    }

    fun setPremiumText(text: CharSequence?) {
        setText(text)
    }

    fun setText(text: CharSequence?) {
        binding.tvPremiumText.text = text ?: "Premium"
        // Posted so the gradient is built after the new text has been laid out.
        binding.tvPremiumText.post {
            applyTextGradient(this)
        }
    }
}
