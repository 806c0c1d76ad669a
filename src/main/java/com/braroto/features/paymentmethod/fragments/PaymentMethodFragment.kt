/*
 * Builds the screen that changes a card's payment modality around a PaymentModalityViewModel
 * obtained with the host activity. onCreateView inflates the data-binding layout and gives it the
 * view model and the view's lifecycle. onViewCreated then sets up the toolbar, fills the modality
 * spinner from the view model's selectedCard and sends each choice from either spinner back to the
 * view model. Both spinners put a prompt in row 0, so only positions above 0 reach the view model.
 */
package com.braroto.features.paymentmethod.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.braroto.R
import com.braroto.databinding.FragmentPaymentMethodBinding
import com.braroto.features.cards.models.CardModalityModel
import com.braroto.features.paymentmethod.adapters.PaymentMethodSpinnerAdapter
import com.braroto.features.paymentmethod.viewmodels.PaymentModalityViewModel
import com.elroro.coreui.base.BaseViewModelFragment
import helpers.JsonAdapterHelper

/**
 * The payment modality form: the selected card and its current modality, a selector of the new
 * modality (row 0 is the prompt) and, when the modality takes one, its value: typed, or picked
 * from the percentages.
 */
class PaymentMethodFragment : BaseViewModelFragment<PaymentModalityViewModel>() {

    override var TAG: String? = "PaymentMethod"

    private lateinit var binding: FragmentPaymentMethodBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_method, container, false)

        mViewModel = JsonAdapterHelper.obtainViewModel(
            requireActivity(),
            PaymentModalityViewModel::class.java,
            "ViewModelProviders.of(requireActivity())[T::class.java]"
        )
        binding.viewModel = mViewModel
        // With a lifecycle owner set, the layout's expressions can observe LiveData, and they stop
        // when the view is destroyed rather than the fragment.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // the layout's toolbar is the screen's bar: its title and the back arrow
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.title = getString(R.string.payment_method_title)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed.
        // Each new card rebuilds the whole list, so no rows from an earlier card remain.
        mViewModel.selectedCard.observe(viewLifecycleOwner, Observer { card ->
            val modalities = ArrayList<CardModalityModel>()
            modalities.add(CardModalityModel().apply { descripcion = getString(R.string.payment_method_title) })
            // A null card or a null modality list leaves only the prompt row, which the listener
            // below ignores.
            card?.modalidades?.let { modalities.addAll(it) }
            binding.spNewPayModality.adapter = PaymentMethodSpinnerAdapter(requireContext(), modalities)
        })

        binding.spNewPayModality.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            // The position counts the prompt row: position 1 is the card's first modality and
            // position 2 its second.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Row 0 is the prompt, not a modality.
                if (position > 0) mViewModel.updateNewModality(position)
            }
        }

        binding.spNewValue.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            // The selected item is cast to String, so the value spinner's rows must be strings or
            // this line throws.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Row 0 is the prompt, not a percentage.
                if (position > 0) mViewModel.updateNewModalityValue(parent!!.getItemAtPosition(position) as String)
            }
        }
    }
}
