/*
 * Encrypts and decrypts strings with a symmetric cipher keyed by the password's bytes, and carries
 * the ciphertext as Base64. encrypt turns UTF-8 text into a Base64 string with no line breaks, and
 * decrypt reverses it. Each call builds a fresh Cipher, key spec and IV spec, and the calls share
 * only the three configuration fields, so a round trip needs the same password on both sides.
 */
package com.dalbelia.endelib.jni;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密解密。
 *
 */
@Deprecated
public class AESUtil {
    private final String encodingFormat = "UTF-8";
    private final String IV = "";
    private final String CIPHER_ALGORITHM = "";

    /**
     * AES加密
     *
     * @param param 待加密的字符串
     * @param password 密钥
     * @return 返回加密后的base64字符串
     */

    public String encrypt(String param, String password){

        try {
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            // 获取密钥
            byte[] keyBytes = password.getBytes();
            // 根据密钥，生成加密key
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            IvParameterSpec iv = new IvParameterSpec(IV.getBytes(encodingFormat));
            // 设置密码器工作模式为加密模式
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);

            byte[] ideBytes = cipher.doFinal(param.getBytes(encodingFormat));
            return Base64.encodeToString(ideBytes, Base64.NO_WRAP);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure in encrypt is logged and gives an empty string, while decrypt gives null.
        return "";
    }


    /**
     * AES解密
     *
     * @param ideStr Base64字符串
     * @param password 密钥
     * @return 解密后的字符串，失败时返回null
     */
    public String decrypt(String ideStr, String password){
        try {
            // 将Base64数据进行解码，生成二进制buffer数组，进行AES解密
            byte[] ideBytes = Base64.decode(ideStr, Base64.NO_WRAP);

            // 获取密钥
            byte[] keyBytes = password.getBytes();
            // 根据密钥，生成加密key
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");

            // 定义加密生成器
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            // 设置向量
            IvParameterSpec iv = new IvParameterSpec(IV.getBytes(encodingFormat));
            // 设置成解密模式，并传入key
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            // 正式执行解密，返回解密后的二进制buffer数组
            byte[] result = cipher.doFinal(ideBytes);
            return new String(result, encodingFormat);
        }catch (Exception e)
        {
            // Bad Base64, a wrong key or bad padding all end here, so callers must check for null.
            return null;
        }

    }
}
