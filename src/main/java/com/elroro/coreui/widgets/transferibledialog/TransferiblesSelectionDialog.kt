/*
 * Presents an animated dialog listing Transferible items, titled for choosing a source or a
 * destination, and reports the chosen item through an optional listener. init sets the content
 * view, builds the list with its adapter and makes the title bar close the dialog. show plays an
 * entrance animation on the container. Taps on the title, back presses and selections all go
 * through dismissDialog, which plays an exit animation and dismisses only when it ends.
 */
package com.elroro.coreui.widgets.transferibledialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elroro.R
import com.elroro.core.models.Transferible

class TransferiblesSelectionDialog(context: Context?, private val transferiblessListRaw: ArrayList<Transferible>, private val type: Int) : Dialog(context, R.style.transferible_selection_dialog) {
    private var adapter: TransferiblesSelectionAdapter? = null
    private val llManager: LinearLayoutManager = LinearLayoutManager(context)
    private var listener: OnTransferibleSelectedListener? = null

    companion object {
        const val TYPE_SOURCE = 1
        const val TYPE_DESTINATION = 2
    }

    interface OnTransferibleSelectedListener {
        fun onTransferibleSelected(selectedTransferible: Transferible)
    }

    init {
        setContentView(R.layout.fragment_transferibles_selection_dialog)
        setRecyclerView()

        findViewById<LinearLayout>(R.id.llTitle).setOnClickListener { dismissDialog() }
        // Only TYPE_SOURCE picks the source title; any other type, not just TYPE_DESTINATION, gets
        // the destination title.
        if (type == TYPE_SOURCE) {
            findViewById<TextView>(R.id.tvTitle).text = context?.getString(R.string.transferibles_selector_dialog_title_source)
        } else {
            findViewById<TextView>(R.id.tvTitle).text = context?.getString(R.string.transferibles_selector_dialog_title_destination)
        }
    }

    /**
     * Dismissal waits for onAnimationEnd so the exit animation stays visible; calling dismiss()
     * directly would remove the window at once.
     */
    private fun dismissDialog() {
        val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.hide_to_bottom)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Animation started
            }

            override fun onAnimationEnd(animation: Animation) {
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animation) {
                // Animation repeat
            }
        })
        // Clears the animation from the container once its duration has passed; Handler() here is
        // bound to the calling thread's looper.
        val handler = Handler()
        handler.postDelayed({
            findViewById<RelativeLayout>(R.id.rlContainer).clearAnimation()
        }, animation.duration)
        findViewById<RelativeLayout>(R.id.rlContainer).startAnimation(animation)
    }


    private fun setRecyclerView() {
        findViewById<RecyclerView>(R.id.rvTransferiblesList).layoutManager = llManager
        adapter = TransferiblesSelectionAdapter(transferiblessListRaw, object : TransferiblesSelectionListener {
            override fun select(choice: Transferible) {
                // The listener hears the choice before the exit animation starts. If no listener
                // is set, tapping an item just closes the dialog.
                listener?.onTransferibleSelected(choice)
                dismissDialog()
            }
        })
        findViewById<RecyclerView>(R.id.rvTransferiblesList).adapter = adapter
    }

    /**
     * Replaces the default immediate cancel with the animated exit.
     */
    override fun onBackPressed() {
        dismissDialog()
    }

    fun setOnTransferibleListener(listener: OnTransferibleSelectedListener) {
        this.listener = listener
    }

    override fun show() {
        // The window must be shown before the entrance animation can run on its container.
        super.show()
        val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.show_from_bottom)
        findViewById<RelativeLayout>(R.id.rlContainer).startAnimation(animation)
    }
}
