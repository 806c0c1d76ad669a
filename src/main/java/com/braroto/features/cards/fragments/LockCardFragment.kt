/*
 * First step of locking a card, where the user picks a reason and chooses whether a duplicate is
 * wanted. Both choices are written into the LockCardViewModel obtained with the host activity. The
 * reasons come from the overview cached in GlobalCache under "CACHE_OVERVIEW". When that entry is
 * missing, the spinner gets no adapter and no listener, and reason is never set from here. The
 * duplicate switch writes its flag on every click.
 */
package com.braroto.features.cards.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import com.braroto.R
import com.braroto.core.application.GlobalCache
import com.braroto.databinding.FragmentLockCardBinding
import com.braroto.features.cards.adapters.LockCardSpinnerAdapter
import com.braroto.features.cards.viewmodels.LockCardViewModel
import com.braroto.features.overview.models.OverviewModel
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModelFragment
import helpers.JsonAdapterHelper
import java.util.Vector

class LockCardFragment : BaseViewModelFragment<LockCardViewModel>() {

    override var TAG: String? = "BlockCardViewController"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = DataBindingUtil.inflate<FragmentLockCardBinding>(
            inflater,
            R.layout.fragment_lock_card,
            container,
            false
        )

        mViewModel = JsonAdapterHelper.obtainViewModel(
            activity!!,
            LockCardViewModel::class.java,
            "ViewModelProviders.of(th\u2026ctivity!!)[T::class.java]"
        )

        binding.viewModel = mViewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val overviewModel = GlobalCache
            .getInstance()
            .get("CACHE_OVERVIEW", OverviewModel::class.java)

        if (overviewModel != null) {
            // Position 0 holds the prompt text, so real reasons start at 1; for example, two
            // motivos give three entries, with the prompt at 0 and the reasons at 1 and 2.
            val reasonsList: Vector<String> = Vector()
            reasonsList.add(getString(R.string.text_reason_spinner))
            // A null reason list leaves the spinner with only the prompt.
            if (overviewModel.params.motivosBloqTarjetas != null) {
                for (motivo in overviewModel.params.motivosBloqTarjetas!!.iterator()) {
                    reasonsList.add(motivo)
                }
            }
            val adapter = LockCardSpinnerAdapter(getActivity() as BaseActivity, reasonsList)
            requireView()!!.findViewById<Spinner>(R.id.spBloqueoMotivo).adapter = adapter

            requireView()!!.findViewById<Spinner>(R.id.spBloqueoMotivo).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    (getActivity() as BaseActivity).hideKeyboard()
                    // Choosing the prompt does not clear reason; the last real reason picked stays
                    // in the view model.
                    if (position > 0) {
                        mViewModel.reason.value = (requireView()!!.findViewById(R.id.spBloqueoMotivo) as Spinner).selectedItem.toString()
                    }
                }
            }
        }

        // requestDuplicate is written only on a click, so it keeps its previous value until the
        // user touches the switch.
        requireView()!!.findViewById<SwitchCompat>(R.id.bloqueoDuplicadoCheck).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val switch = requireView()!!.findViewById<CompoundButton>(R.id.bloqueoDuplicadoCheck)
                // A switch toggles before its click listener runs, so isChecked already reflects
                // the state the user just chose.
                if (switch.isChecked) {
                    mViewModel.apply {
                        requestDuplicate.value = "SI"
                    }
                }
                else {
                    mViewModel.apply {
                        requestDuplicate.value = "NO"
                    }
                }
            }
        })
    }
}
