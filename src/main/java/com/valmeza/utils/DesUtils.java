/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, using a key and IV held
 * in static fields. Ciphertext is carried as Base64 text.
 */
package com.valmeza.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesUtils {
    private static byte[] iv = {0x12, 0x34, 0x56, 0x78, (byte) 0x90, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF};

    private static String Key = "YOUR_KEY";

    /**
     * String bytes use the platform default charset in both directions, so encryption and
     * decryption must run under the same default to round-trip.
     */
    public static String encryptDES(String s) throws Exception {
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        SecretKeySpec key = new SecretKeySpec(Key.getBytes(), "DES");
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

        cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
        byte[] encrypted = cipher.doFinal(s.getBytes());
        return Base64Utils.encode(encrypted);
    }

    //Prior : Base64 is necessary in this solution
    public static String decryptDES(String s) throws Exception {
        // Reverses encryptDES: decodes the Base64 text, then decrypts with the same key and IV. A
        // wrong key or corrupted input makes doFinal throw.
        Base64Utils objARD = new Base64Utils();
        byte[] bytes = objARD.decode(s);

        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        SecretKeySpec skeySpec = new SecretKeySpec(Key.getBytes(), "DES");
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
        byte[] decrypted = cipher.doFinal(bytes);
        return new String(decrypted);

    }
}
