package com.braroto.tokenpagoseguro;

import com.braroto.tokenpagoseguro.vo.TokenPSD2VO;
import com.google.gson.Gson;

/**
 * The secure-payment state of the process: whether the app was opened from a payment link and how
 * many wrong PINs the lite login has counted.
 */
public class TokenPagoSeguroController {

    private static final TokenPagoSeguroController INSTANCE = new TokenPagoSeguroController();

    private boolean deeplinkTokenPagoSeguro = false;
    private int contadorErrores = 0;

    public static TokenPagoSeguroController getInstance() {
        return INSTANCE;
    }

    /**
     * A link's token is valid when it reads as a payment (JSON of TokenPSD2VO) that holds every
     * mandatory value.
     */
    public boolean isTokenValido(String token) {
        return parseToken(token) != null;
    }

    /**
     * The payment the token holds, or null when it does not read as one with its mandatory values.
     */
    public static TokenPSD2VO parseToken(String token) {
        if (token == null || token.trim().isEmpty()) {
            return null;
        }
        try {
            TokenPSD2VO vo = new Gson().fromJson(token, TokenPSD2VO.class);
            return vo != null && vo.valoresObligatoriosInitialized() ? vo : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public boolean isDeeplinkTokenPagoSeguro() {
        return deeplinkTokenPagoSeguro;
    }

    public void setDeeplinkTokenPagoSeguro(boolean deeplinkTokenPagoSeguro) {
        this.deeplinkTokenPagoSeguro = deeplinkTokenPagoSeguro;
    }

    public int getContadorErrores() {
        return contadorErrores;
    }

    public void aumentaContador() {
        contadorErrores++;
    }

    public void reiniciaContador() {
        contadorErrores = 0;
    }
}
