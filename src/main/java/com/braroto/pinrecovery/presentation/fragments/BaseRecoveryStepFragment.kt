/*
 * Shared base for the PIN-entry steps of the recovery flow. Subclasses supply the digit limit, the
 * keyboard view, a change handler, a continue action and a LiveData flag. On view creation it
 * shows the host activity's action bar and applies the limit to the keyboard. On every resume it
 * rewires the PIN callback, resets the flag to false and observes it. While the flag is true the
 * Continue menu item is shown, and tapping it routes to onClickContinue.
 */
package com.braroto.pinrecovery.presentation.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.braroto.pinrecovery.R
import com.braroto.pinrecovery.presentation.activities.PinRecoveryActivity
import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel
import com.elroro.coreui.base.BaseViewModelFragment
import com.teldelix.widgets.components.pinKeyboard.PinKeyboardWrapperView

abstract class BaseRecoveryStepFragment : BaseViewModelFragment<PinRecoveryViewModel>() {

    abstract fun pinLimit(): Int

    abstract fun onPinChanged(pin: MutableList<Int>)

    abstract fun onClickContinue()

    /**
     * Subclasses set this to true once the entered PIN allows moving on; it is forced back to
     * false on each resume.
     */
    abstract val nextStepStatus: MutableLiveData<Boolean>

    abstract fun pinKeyboardWrapperView(): PinKeyboardWrapperView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? PinRecoveryActivity)?.supportActionBar?.show()
        preparePinContainer()
    }

    private fun preparePinContainer() {
        // Must run after the view exists, because pinKeyboardWrapperView() is expected to return a
        // view from this fragment's layout.
        pinKeyboardWrapperView().pinLimit = pinLimit()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_next, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionContinue) {
            onClickContinue()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        observeNextStep()
        // Clears any digits left from before the pause. The keyboard is looked up here by the id
        // pinKeyboardWrapper, so the subclass layout must use that id.
        requireView().findViewById<PinKeyboardWrapperView>(R.id.pinKeyboardWrapper).pinContainer.resetPin()
    }

    private fun observeNextStep() {
        // Each change hands the subclass a mutable copy of the current digits.
        pinKeyboardWrapperView().pinContainer.onPinChanged = { this.onPinChanged(it.toMutableList()) }
        nextStepStatus.value = false
        setHasOptionsMenu(false)
        // setHasOptionsMenu(it) makes the menu, and with it Continue, appear only while the flag
        // is true.
        nextStepStatus.observe(viewLifecycleOwner, Observer { setHasOptionsMenu(it) })
    }
}
