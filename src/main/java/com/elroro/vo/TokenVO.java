package com.elroro.vo;

import org.bouncycastle.crypto.digests.SHA256Digest;

import es.nomasystems.util.digest.Util;

import java.security.SecureRandom;

public class TokenVO {
	
	public static final int AUTH_TIMES = 100;

	private String semilla;
	
	private String licencia;
	
	private String pin;
	
	
	/**
	 * Constructor privado para que no se pueda instanciar desde fuera
	 */
	private TokenVO(String nuevoPin, String valorSemilla, String valorLicencia){
		
		semilla = valorSemilla;
		licencia = valorLicencia;
		pin = 	nuevoPin;

	}
	
	
	
	/**
	 * Crea una nueva instancia con los datos del token.
	 * 
	 * @return una nueva instancia de TokenVO
	 */
	public static TokenVO getNewInstance(String nuevoPin, String valorSemilla, String valorLicencia){
		return new TokenVO(nuevoPin, valorSemilla, valorLicencia);
	}

	
	
	/**
	 * Runs SHA-256 for `times` rounds, each over the previous digest, starting from
	 * semilla+pin+licencia in the platform default charset. Null fields hash as "null". The result
	 * is one of the first four 8-character hex blocks, picked at random, so repeated calls may
	 * differ.
	 */
	public String authHash(int times) {
		SHA256Digest hash = new SHA256Digest();
		String cadena = this.semilla + this.pin + this.licencia;
		byte[] digest = cadena.getBytes();
		for (int i = 0; i < times; i++) {
			hash.update(digest, 0, digest.length);

			digest = new byte[hash.getDigestSize()];
			hash.doFinal(digest, 0);
		}

		SecureRandom random = new SecureRandom();
		String hexStr = Util.bytes2hexStr(digest);
		// Se toma uno de los cuatro primeros bloques de 8 caracteres
		int offset = random.nextInt(4) * 8;
		return hexStr.substring(offset, offset + 8).toUpperCase();
	}
	
	/**
	 * Only the pin is checked. Seed and licence may still be null.
	 */
	public boolean hasToken(){
		return (this.pin!=null);
	}
}
