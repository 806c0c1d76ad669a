package com.braroto.login.maps.interfaces;

import com.braroto.login.maps.vo.CentroSQLVO;

import java.util.List;

/**
 * Receives the centres that OficinasHelper read from the local offices database.
 */
public interface MapProcessor {

    void procesarCajeros(List<CentroSQLVO> centros);
}
