/*
 * Encrypts a string, or an int through its decimal text, with DES in CBC mode and PKCS5 padding.
 * It uses a key built from a string literal and the fixed eight-byte IV, and returns the cipher
 * bytes as text through HashUtils.toHex.
 */
package com.base.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtils{

    private static byte[] IV =  {1,2,3,4,5,6,7,8};
    private final static String DES = "DES";
    public static String encrypt(int value) throws Exception{
        return encrypt(value+"");
    }
    public static String encrypt(String variable) throws Exception{
        String keyStr = "CHANGE_ME_DES_KEY";
        try{
            DESKeySpec dks = new DESKeySpec(keyStr.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
            SecretKey key = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(IV);
            cipher.init(Cipher.ENCRYPT_MODE, key,iv);
            byte[] bytes = cipher.doFinal(variable.getBytes());
            return HashUtils.toHex(bytes);
        }catch(Exception e){
            // Any failure, from key setup to the cipher, is rethrown wrapped in a plain Exception.
            throw new Exception(e);
        }
    }
}
