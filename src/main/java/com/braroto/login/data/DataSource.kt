package com.braroto.login.data

import com.braroto.abancanetwork.vo.InicioSesionVO
import com.elroro.core.Result

/**
 * What both customer types share before the login: the device challenge ("Desafio").
 */
interface DataSource {
    suspend fun doChallenge(inicioSesionVO: InicioSesionVO, pin: String): Result<Unit>
}
