/*
 * Turns preference strings into Base64 text and back. encrypt prepends a 16-byte random IV to the
 * AES/CBC cipher text, and decrypt splits that IV off again. Both use one key, built at
 * construction as the SHA-256 digest of SEMENTE, so any instance decrypts what another instance
 * wrote. Bad input to decrypt yields null instead of an exception.
 */
package br.com.bravator.mobile.componentes.seguranca;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values that PreferencesEncrypted stores: AES/CBC with a fresh random IV per value,
 * written before the cipher text, all in Base64.
 */
public class PreferencesEncryptTool {

    private static final String ALGORITMO = "AES/CBC/PKCS5Padding";
    private static final int TAMANHO_IV = 16;
    private static final String SEMENTE = "br.com.bravator.mobile.preferences";

    private final SecretKeySpec chave;

    public PreferencesEncryptTool() {
        try {
            // A SHA-256 digest is 32 bytes long, so the key is an AES-256 key.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(SEMENTE.getBytes(StandardCharsets.UTF_8));
            chave = new SecretKeySpec(hash, "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * null stays null, so putting null removes the preference.
     */
    public String encrypt(String valor) {
        if (valor == null) {
            return null;
        }
        try {
            byte[] iv = new byte[TAMANHO_IV];
            // A new IV on every call makes two encryptions of the same text differ, so stored
            // values cannot be compared as text for equality.
            new SecureRandom().nextBytes(iv);

            Cipher cipher = Cipher.getInstance(ALGORITMO);
            cipher.init(Cipher.ENCRYPT_MODE, chave, new IvParameterSpec(iv));
            byte[] cifrado = cipher.doFinal(valor.getBytes(StandardCharsets.UTF_8));

            byte[] saida = new byte[iv.length + cifrado.length];
            System.arraycopy(iv, 0, saida, 0, iv.length);
            System.arraycopy(cifrado, 0, saida, iv.length, cifrado.length);
            return Base64.encodeToString(saida, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns null for null and for a value that was not written by encrypt (or was altered).
     */
    public String decrypt(String valor) {
        if (valor == null) {
            return null;
        }
        try {
            byte[] entrada = Base64.decode(valor, Base64.NO_WRAP);
            // Input of 16 bytes or fewer holds at most the IV and no cipher block, so it is
            // rejected before the cipher is built.
            if (entrada.length <= TAMANHO_IV) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(ALGORITMO);
            cipher.init(Cipher.DECRYPT_MODE, chave, new IvParameterSpec(entrada, 0, TAMANHO_IV));
            byte[] aberto = cipher.doFinal(entrada, TAMANHO_IV, entrada.length - TAMANHO_IV);
            return new String(aberto, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
