/*
 * Lets the user type a PIN on an on-screen keyboard; once the PIN is complete, it builds a TokenVO
 * from the stored preferences, the PIN and the stored NLICENCIA form value, then shows the token's
 * authHash(100) result. Keyboard presses feed the PinContainer, whose completion callback either
 * switches to the result panel or shows a "not synced" dialog. reset runs on every resume and from
 * the reset icon: it clears the PIN and returns to the input panel. The copy button copies the raw
 * token rather than the displayed form.
 */
package com.braroto.login.presentation.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.braroto.login.R
import com.braroto.login.presentation.model.TokenVO
import com.elroro.coreui.base.BaseFragment
import com.elroro.coreui.widgets.pincontainer.PinCompleteListener
import com.elroro.coreui.widgets.pincontainer.PinContainer
import com.elroro.coreui.widgets.pinkeyboard.PinKeyboard
import com.elroro.coreutils.extensions.pinJoiner
import com.elroro.utils.DeviceUtils

class TokenGeneratorFragment : BaseFragment() {

    /**
     * Display form with zeros replaced; tokenStringWithZeros holds the raw value that the copy
     * button uses.
     */
    var tokenString: String? = null
    var tokenStringWithZeros: String? = null

    private fun reset() {
        registerEvent("AccTokenReinicio")
        // Needs the view, which exists by onResume, so calling reset there is valid.
        requireView().findViewById<PinContainer>(R.id.pcToken).resetPin()
        requireView().findViewById<RelativeLayout>(R.id.llTokenGenerated).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llTokenGenerator).visibility = View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_token_generator, container, false)
    }

    override fun onResume() {
        super.onResume()
        reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The PinContainer acts as the keyboard's key listener, so input goes straight into it and
        // comes back through the completion callback below.
        requireView().findViewById<PinKeyboard>(R.id.pkToken)
            .setOnKeyPressedListener(requireView().findViewById<PinContainer>(R.id.pcToken))
        requireView().findViewById<PinContainer>(R.id.pcToken)
            .setPinCompleteListener(object : PinCompleteListener {
                override fun pinCompleted(incomingPin: List<Int>, isComplete: Boolean) {
                    // The callback also fires for partial entries; only a complete PIN generates a
                    // token.
                    if (isComplete) {
                        val pin = incomingPin.pinJoiner()

                        // If no NLICENCIA value is stored, the !! throws a NullPointerException.
                        val token: TokenVO = TokenVO.getNewInstance(preferences, pin, preferences.getForm("NLICENCIA")!! )

                        if (token.hasToken()) {
                            registerEvent("AccTokenGenerado")
                            tokenStringWithZeros = token.authHash(100)
                            // Shows zeros as "Ø" so they can't be mistaken for the letter O
                            tokenString = tokenStringWithZeros?.replace("0", "Ø")

                            requireView().findViewById<LinearLayout>(R.id.llTokenGenerator).visibility = View.GONE
                            requireView().findViewById<RelativeLayout>(R.id.llTokenGenerated).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvTokenResult).text = tokenString
                        } else {
                            // No token is set up: the panels stay unchanged, and pressing OK
                            // clears the PIN for another attempt.
                            registerEvent("AccTokenSinSetear")
                            AlertDialog.Builder(
                                view.context,
                                R.style.Braroto_Dialogs
                            ).setTitle(R.string.token_nosync_title).setMessage(R.string.token_nosync_text)
                                .setPositiveButton(R.string.action_ok,
                                    DialogInterface.OnClickListener { _, _ ->
                                        requireView().findViewById<PinContainer>(R.id.pcToken).resetPin()
                                    }).show()
                        }
                    }
                }
            })
        requireView().findViewById<ImageView>(R.id.ivTokenReset).setOnClickListener { reset() }
        // Copies the raw value with real zeros, not the Ø display form. Before any token has been
        // generated, tokenStringWithZeros is null and nothing is copied.
        requireView().findViewById<Button>(R.id.btnTokenCopy).setOnClickListener { _ ->
            tokenStringWithZeros?.let {
                registerEvent("AccTokenCopiado")
                DeviceUtils.copyToClipboard(view.context, it)
            }
        }
    }
}
