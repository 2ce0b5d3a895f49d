/*
 * Shows a two-button dialog from a layout the caller supplies and reports the tapped button to
 * onChoice as a boolean.
 */
package com.tortelix.soillalaemployer.util.extend

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tortelix.soillalaemployer.R

/**
 * 两个按钮的提示框：标题、内容，左按钮回调 onChoice(false)，右按钮回调 onChoice(true)，点按钮都会关闭。
 * 布局由调用方给出（须含 tv_title、tv_content、tv_left、tv_right），布局建好后交给 onViewCreated 做额外设置。
 * 调用 show() 才显示。
 */
class DoubleChoiceDialog(
    context: Context,
    private val title: CharSequence,
    private val content: CharSequence,
    private val leftText: String,
    private val rightText: String,
    @LayoutRes private val layoutId: Int,
    private val onChoice: (Boolean) -> Unit,
    private val onViewCreated: (View) -> Unit
) : Dialog(context, R.style.alert_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent view, so the root view is used as the whole dialog content.
        val view = LayoutInflater.from(context).inflate(layoutId, null)
        setContentView(view)
        // Each lookup uses a safe call, so a layout without one of the four ids simply skips that
        // part without failing.
        view.findViewById<TextView>(R.id.tv_title)?.text = title
        view.findViewById<TextView>(R.id.tv_content)?.text = content
        view.findViewById<TextView>(R.id.tv_left)?.apply {
            text = leftText
            setOnClickListener {
                // The dialog is dismissed before onChoice runs, on both buttons.
                dismiss()
                onChoice(false)
            }
        }
        view.findViewById<TextView>(R.id.tv_right)?.apply {
            text = rightText
            setOnClickListener {
                dismiss()
                onChoice(true)
            }
        }
        // Runs last, so it can override any text or click listener set above.
        onViewCreated(view)
    }
}
