/*
 * Encrypts data with an RSA public key and decrypts it with a private key, and builds MD5
 * signatures over sorted parameters. The keys come from the native EnDeCode library on first use
 * and are cached in static fields. encrypt and decrypt both go through doFinalWithBatch, which
 * cuts input into blocks small enough for PKCS#1 padding and joins the outputs. The auto* helpers
 * turn a parameter map into JSON, encrypt it and return the Base64 text under the key "parameter";
 * autoSignEncrypt first adds a "sign" entry computed by encode(Context, Map).
 */
package com.dalbelia.endelib.jni;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.endelib.jni.v1.EnDeCode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  RSA加密
 */

@Deprecated
public class RSAUtil {

    /**
     * Static caches filled lazily by the getters below with native types 3, 1 and 2. An empty
     * result is fetched again on the next call.
     */
    private static String CMD="";
    private static String a_publicKey="";
    private static String b_privaterKeyStr="";
    public static final String RSA = "RSA";
    /**
     * These limits fit a 1024-bit key with PKCS#1 v1.5 padding. 117 is the largest plaintext chunk
     * (128 minus 11 bytes of padding), and 128 is the ciphertext block length.
     */
    public static final int ENCODE_MAX = 117;
    public static final int DECODE_MAX = 128;
    public static final String ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding";//加密填充方式
    private static final boolean encryptEnable=true;

    /**
     * Returns the value that encode appends before hashing. Native type 3 is queried only while
     * the cache is empty.
     */
    public static String getCMD(Context context){
        if (TextUtils.isEmpty(CMD)){
            CMD=new EnDeCode().getDbMm(context,3);
        }
        return CMD;
    }

    private static String getA_publicKey(Context context){
        if (TextUtils.isEmpty(a_publicKey)){
            a_publicKey = new EnDeCode().getDbMm(context, 1);
        }
        return a_publicKey;
    }

    private static String getB_privaterKeyStr(Context context){
        if (TextUtils.isEmpty(b_privaterKeyStr)){
            b_privaterKeyStr = new EnDeCode().getDbMm(context, 2);
        }
        return b_privaterKeyStr;
    }

    /**
     * 用公钥加密
     *
     * @param data 待加密的字符串
     * @return 返回加密后的字符串
     */
    public static String encrypt(Context context,String data) {
        String mi = null;
        try {
            //base64编码的公钥
            byte[] publicDecode = Base64.decode(getA_publicKey(context), Base64.DEFAULT);
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(publicDecode);
            KeyFactory keyFactory= KeyFactory.getInstance(RSA);
            PublicKey publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
            //RSA加密
            Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // getBytes uses the platform default charset. A 300-byte input is encrypted as chunks
            // of 117, 117 and 66 bytes; with a 1024-bit key each becomes a 128-byte block, giving
            // 384 bytes.
            byte[] encode = doFinalWithBatch(data.getBytes(), cipher, ENCODE_MAX);
            if (encode != null) {
                mi = Base64.encodeToString(encode, Base64.DEFAULT);//base64编码
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return mi;

    }

    /**
     * 用私钥解密
     *
     * @param data 待解密的字符串
     * @return 返回解密后的字符串
     */
    public static String decrypt(Context context,String data) {
        String jiemi = null;
        try {
            byte[] dataBytes;
            //base64编码的私钥
            byte[] privateDecode = Base64.decode(getB_privaterKeyStr(context), Base64.DEFAULT);
            //RSA解密
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec=new PKCS8EncodedKeySpec(privateDecode);
            KeyFactory keyFactory=KeyFactory.getInstance(RSA);
            PrivateKey privateKey=keyFactory.generatePrivate(pkcs8EncodedKeySpec);
            Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);

            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] decode =  Base64.decode(data, Base64.DEFAULT);
            // Decryption works in DECODE_MAX chunks, so the decoded input must be a whole number
            // of cipher blocks, as encrypt produces.
            dataBytes = doFinalWithBatch(decode, cipher, DECODE_MAX);
            if (dataBytes != null) {
                jiemi=new String(dataBytes);
            }
            LogUtils.showLog("解密后数据 --> "+jiemi);
        } catch (NoSuchAlgorithmException  | NoSuchPaddingException  | InvalidKeyException |
                 InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return jiemi;
    }

    /**
     * Calls doFinal once per chunk of at most maxEncode bytes on the same initialized cipher,
     * appending each output. wPos and rPos move together by the chunk size. Any padding or
     * block-size failure gives null, and an empty input gives an empty array because the loop
     * never runs.
     */
    public static byte[] doFinalWithBatch(byte[] dataBytes, Cipher cipher, int maxEncode){
        //按最大长度分段执行加解密
        byte[] bytes = {};
        int wPos = 0;
        int rPos = 0;
        int length = dataBytes.length;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            while (length - rPos > 0){
                int encodeSize = length - rPos>=maxEncode?maxEncode:length-rPos;
                //本次加密
                if(encodeSize >=maxEncode)
                    bytes = cipher.doFinal(dataBytes, rPos, encodeSize);
                else
                    bytes = cipher.doFinal(dataBytes, rPos, encodeSize);
                bos.write( bytes);
                wPos += encodeSize;
                rPos = wPos;
            }
            bos.close();
        } catch (IOException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
            return null;
        }
       return bos.toByteArray();
    }

    public static Map<String,Object> autoSignEncrypt(Context context, Map<String, Object> paramMap){
        // The sign is computed before "sign" is inserted, so it covers only the caller's entries.
        // The caller's map is modified here.
        paramMap.put("sign",encode(context,paramMap));
        JSONObject jsonObject = new JSONObject(paramMap);
        String jsonStr = jsonObject.toString();
        LogUtils.showLog("加密前的字符串："+jsonStr);
        String encrypt_str = RSAUtil.encrypt(context, jsonStr);
        LogUtils.showLog("加密后的字符串："+encrypt_str);
        Map<String,Object> map = new HashMap<>();
        // If encryption fails, the returned map is empty instead of holding a null parameter.
        if (encrypt_str!=null) {
            map.put("parameter", encrypt_str);
        }
        return map;
    }

    public static Map<String,Object> autoEncrypt(Context context, Map<String, Object> paramMap){
        JSONObject jsonObject = new JSONObject(paramMap);
        String jsonStr = jsonObject.toString();
        LogUtils.showLog("加密前的字符串："+jsonStr);
        String encrypt_str = RSAUtil.encrypt(context, jsonStr);
        Map<String,Object> map = new HashMap<>();
        if (encrypt_str!=null) {
            map.put("parameter", encrypt_str);
        }
        return map;
    }

    /**
     * Returns null when encryption fails.
     */
    public static String autoEncrypt2String(Context context, Map<String, Object> paramMap){
        JSONObject jsonObject = new JSONObject(paramMap);
        String jsonStr = jsonObject.toString();
        return RSAUtil.encrypt(context, jsonStr);
    }

    // 按key排序拼接参数
    public static String getParams(Map<String, Object> params) {
        // Keys are sorted in natural String order and joined as key=value pairs separated by '&',
        // with "file" left out; for example {b=2, a=1} gives "a=1&b=2".
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder prestr = new StringBuilder();
        JSONObject jsonObject = new JSONObject();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            if(!key.equals("file")) {
                // 拼接时，不包括最后一个&字符
                Object value = params.get(key);
                prestr.append(key).append("=").append(value);
                if (i != keys.size() - 1) {
                    prestr.append("&");
                }
                try {
                    jsonObject.put(key,value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return prestr.toString();
    }
    /**
     * Appends key to data, hashes the default-charset bytes with MD5, and returns 32 lowercase hex
     * characters. Each byte is masked to 0..255 and gets a leading zero below 0x10, so byte 0x0A
     * becomes "0a". Returns "" on failure.
     */
    public static String encode(String data, String key) {
        data += key;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] array = md5.digest(data.getBytes());

            StringBuilder sb = new StringBuilder();
            for (byte item : array) {
                String str = Integer.toHexString(item & 0xFF);
                if (str.length() < 2) {
                    sb.append(0);
                }
                sb.append(str);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 接口签名的简单算法实现
     */
    public static String encode(Context context, Map<String, Object> map) {
        // The signature is MD5 of the sorted parameter string followed by the value from getCMD.
        return encode(getParams(map), getCMD(context));
    }
}
