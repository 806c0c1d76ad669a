/*
 * Shows a dialog that lists TransferibleModel entries in a RecyclerView and passes the tapped
 * entry to an OnAccountCardSelectedListener. The init block inflates the layout and wires the
 * adapter. The adapter's select callback forwards the choice and then runs the same animated close
 * that the back button uses. show() opens the window first and starts the show_from_bottom
 * animation on rlContainer 100 ms later. dismissDialog() plays hide_to_bottom and calls dismiss()
 * only when that animation ends.
 */
package com.braroto.features.inbanktransfers

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braroto.R
import com.braroto.features.inbanktransfers.adapters.AccountsCardsSelectionAdapter
import com.braroto.features.inbanktransfers.listeners.AccountsCardsSelectionListener
import com.braroto.features.inbanktransfers.models.TransferibleModel

class AccountsCardsSelectionDialog(context: Context, private val accountsCardsListRaw: ArrayList<TransferibleModel>, private val type: Int, val showConfigAccount: Boolean = true) :
    Dialog(context, R.style.account_card_selection_dialog){

    private val llManager: LinearLayoutManager = LinearLayoutManager(context)
    private var adapter : AccountsCardsSelectionAdapter? = null
    /**
     * Stays null until setOnAccountCardListener is called, so a selection made before then still
     * closes the dialog but reports nothing.
     */
    private var listener: OnAccountCardSelectedListener? = null

    companion object {
        const val TYPE_SOURCE = 1
        const val TYPE_DESTINATION = 2
    }

    init{
        // The layout must be set before setRecyclerView, because that method finds
        // rvAccountsCardsList with findViewById, and the lookup fails without it.
        setContentView(R.layout.fragment_accounts_cards_selection_dialog)
        setRecyclerView()
    }

    private fun dismissDialog() {
        val anim = AnimationUtils.loadAnimation(this.context, R.anim.hide_to_bottom)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) { }

            override fun onAnimationRepeat(animation: Animation) { }

            // dismiss() waits for the hide animation to finish, so the container is seen leaving
            // before the window goes away.
            override fun onAnimationEnd(animation: Animation) {
                this@AccountsCardsSelectionDialog.dismiss()
            }
        })

        // Clear the animation once it has finished playing
        val handler = Handler()
        // Handler() posts to the looper of the calling thread, and this clears rlContainer's
        // animation after the animation's duration in milliseconds.
        handler.postDelayed({
            findViewById<RelativeLayout>(R.id.rlContainer).clearAnimation()
        }, anim.duration)

        findViewById<RelativeLayout>(R.id.rlContainer).startAnimation(anim)
    }

    private fun setRecyclerView() {
        findViewById<RecyclerView>(R.id.rvAccountsCardsList).let {
            it.layoutManager = llManager
            adapter = AccountsCardsSelectionAdapter(
                accountsCardsListRaw,
                object : AccountsCardsSelectionListener {
                    override fun select(choice: TransferibleModel) {
                        // The listener gets the choice before the close animation starts, so it
                        // runs while the dialog is still showing.
                        listener?.onAccountCardSelected(choice)
                        dismissDialog()
                    }
                }
            )
            it.adapter = adapter
        }
    }

    /**
     * Back press takes the animated close instead of the default immediate dismiss.
     */
    override fun onBackPressed() {
        dismissDialog()
    }

    fun setOnAccountCardListener(listener : OnAccountCardSelectedListener) {
        this.listener = listener
    }

    interface OnAccountCardSelectedListener{
        fun onAccountCardSelected(selectedAccountCard: TransferibleModel)
    }

    override fun show() {
        super.show()
        val anim = AnimationUtils.loadAnimation(this.context, R.anim.show_from_bottom)
        val handler = Handler()
        // The window is shown at once, and after a fixed 100 ms delay rlContainer is made visible
        // and animated in.
        handler.postDelayed(
            {
                    findViewById<RelativeLayout>(R.id.rlContainer).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rlContainer).startAnimation(anim)
            },
            100)
    }
}
