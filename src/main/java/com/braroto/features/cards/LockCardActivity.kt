/*
 * Runs the card-locking flow. It binds LockCardViewModel, hands it the card from the intent and
 * shows LockCardFragment. On continue, it moves to LockCardConfirmationFragment once a reason has
 * been chosen. When lockCardResponse delivers content, the screen finishes and opens the success
 * screen. Back presses pop the confirmation step and restore the status bar and toolbar, and leave
 * the activity only when the back stack is empty.
 */
package com.braroto.features.cards

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.databinding.ActivityLockCardBinding
import com.braroto.features.cards.fragments.LockCardConfirmationFragment
import com.braroto.features.cards.fragments.LockCardFragment
import com.braroto.features.cards.models.CardModel
import com.braroto.features.cards.viewmodels.LockCardViewModel
import com.elroro.coreui.base.BaseViewModelActivity

class LockCardActivity : BaseViewModelActivity<LockCardViewModel>() {

    override var hasActionBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityLockCardBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_lock_card)
        mViewModel = ViewModelProviders.of(this).get(LockCardViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        if (intent.hasExtra(PARAM_CARD)) {
            // The cast is non-null, so an extra that holds null throws here.
            mViewModel.setupCardData(
                intent.getSerializableExtra(PARAM_CARD) as CardModel
            )
        }

        // After recreation the restored fragment is kept, and only the toolbar is rebuilt.
        if (savedInstanceState == null) setupFragment() else setupToolbar()
        setObservables()
    }

    private fun setObservables() {
        mViewModel.lockCardResponse.observe(this, Observer {
            it?.contentIfNotHandled?.let {
                finish()
                startActivity(
                    IntentHelper.okActivity(
                        this@LockCardActivity,
                        ModelAction.Acciones.BASE_SCREEN_ACTION
                    )
                )
            }
        })
    }

    /**
     * baseActivity is set before the fragment is shown. The back stack entry lets onBackPressed
     * and backstack() step back to LockCardFragment.
     */
    fun confirmRequest() {
        supportFragmentManager?.beginTransaction()
            ?.replace(R.id.flFragmentContainer, LockCardConfirmationFragment().also { it.baseActivity = this })
            ?.addToBackStack(null)
            ?.commit()
    }

    /**
     * While the confirmation step is on the stack, back goes through backstack() so the status bar
     * and toolbar are restored along with the pop.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 0) super.onBackPressed()
        else backstack()
    }

    fun backstack() {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be set for statusBarColor to take effect.
        window.run {
            this.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@LockCardActivity, R.color.braroto_blue)
        }
        // popBackStack is asynchronous; the pop runs after this method returns.
        supportFragmentManager?.popBackStack()
        setupToolbar()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_next, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * A reason is required before confirming. Without one, the reason icon is tinted red instead,
     * and the tap is still consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish();true
            }
            R.id.actionContinue -> {
                AnalyticsUtil.registerEvent("AccItemTarjetaBlockCardContinuar")
                if (mViewModel.reason.value != null)
                    confirmRequest()
                else
                    findViewById<ImageView>(R.id.imgReason).setColorFilter(Color.RED)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Uses add because the container is empty on first creation. The fragment is not on the back
     * stack, so with only this fragment shown a back press leaves the activity.
     */
    internal fun setupFragment() {
        supportFragmentManager?.beginTransaction()
            ?.add(R.id.flFragmentContainer, LockCardFragment())
            ?.commit()
        setupToolbar()
    }

    fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = getString(R.string.lock_card_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
    }

    companion object {
        const val PARAM_CARD = "LockCardActivity.PARAM_CARD"
    }
}
