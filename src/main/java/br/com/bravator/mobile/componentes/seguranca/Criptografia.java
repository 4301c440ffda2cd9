package br.com.bravator.mobile.componentes.seguranca;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Criptografa o usuario enviado na chave do login automatico. O servidor decifra com o mesmo
 * algoritmo e a mesma chave: o vetor inicial (16 bytes) vai na frente do texto cifrado e o
 * resultado segue em Base64 seguro para URL, sem '=' e sem quebra de linha.
 */
public class Criptografia {

    public static final String ALGORITMO = "AES/CBC/PKCS5Padding";
    public static final String CHAVE = "b7Jr2fQx9LmW4sKp";

    public static String criptografar(String texto) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);

        Cipher cipher = Cipher.getInstance(ALGORITMO);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CHAVE.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
        byte[] cifrado = cipher.doFinal(texto.getBytes(StandardCharsets.UTF_8));

        byte[] saida = new byte[iv.length + cifrado.length];
        System.arraycopy(iv, 0, saida, 0, iv.length);
        System.arraycopy(cifrado, 0, saida, iv.length, cifrado.length);
        return Base64.encodeToString(saida, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
