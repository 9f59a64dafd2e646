/*
 * Encrypts and decrypts text with RSA, picking the public key from the app id and run mode stored
 * in preferences. getPublicKey chooses the Base64 key string. A JVM system property overrides
 * everything; otherwise the encrypt code decides between a user-center key and a second key, and a
 * per-app helper picks by run mode. encryptByPublicKey and decryptByPublicKey decode that X.509
 * key, process the data in fixed-size blocks and join the results, so payloads longer than one RSA
 * block work. decryptByPrivateKey takes its PKCS#8 key from the caller and runs a single block,
 * and DEBUG is the only shared mutable state.
 */
package com.zalsalix.civapalmpass.utils

import android.util.Log

import com.zalsalix.cclib.LibConstant
import com.zalsalix.cclib.application.BaseApplication
import com.zalsalix.cclib.utils.PreferenceUtils
import com.zalsalix.cclib.utils.encryption.Base64Utils

import java.io.ByteArrayOutputStream
import java.security.Key
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Locale

import javax.crypto.Cipher

object RSAUtils {
    /**
     * Global switch read only by decryptByPublicKey; when true, it logs the Base64 input and the
     * encrypt code.
     */
    var DEBUG = false
    val KEY_ALGORITHM = "RSA"
    private const val publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCWh20Q2gt8zx+eL+dCCsJTcCi3BgmUr+y0ui7PedFbd1exMs9SwpnIm6rrf64U05c4DqZSLhIrZMuNbF27ln4Z4DEsV0ksUwzi4AMUizOqzFq8OkRAwWEiDwRHK4ho0otRa7xH6exbL3ONwo2kJR+81u2AkEGvRSh2nx74j0bzMQIDAQAB"
    /**
     * Used by every method here, so block sizes and ciphertext layout must match PKCS#1 v1.5
     * padding.
     */
    private const val TRANSFORMATION = "RSA/None/PKCS1Padding"
    val DEFAULT_SPLIT = "#PART#".toByteArray(Charsets.UTF_8)
    /**
     * Ciphertext chunk size: decryptByPublicKey cuts its decoded input into pieces of this many
     * bytes, one block of a key whose modulus is 128 bytes.
     */
    private const val MAX_DECRYPT_BLOCK = 128
    /**
     * PKCS#1 v1.5 padding takes at least 11 bytes of each block, so 128 - 11 = 117 plaintext bytes
     * fit in one encryption.
     */
    private const val MAX_ENCRYPT_BLOCK = 117

    /**
     * Changes DEBUG for every caller in the process, since the object is a singleton.
     */
    fun setDebug(isDebug: Boolean) {
        DEBUG = isDebug
    }

    /**
     * 解密<br>
     * 用私钥解密
     */
    @Throws(Exception::class)
    fun decryptByPrivateKey(encryptedData: ByteArray, privateKey: String): ByteArray {
        // 对密钥解密
        val keyBytes = Base64Utils.decode(privateKey)
        // 取得私钥
        val pkcs8KeySpec = PKCS8EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance(KEY_ALGORITHM)
        // generatePrivate throws if the decoded bytes are not a PKCS#8 RSA key, and the exception
        // propagates to the caller.
        val privateKey = keyFactory.generatePrivate(pkcs8KeySpec)
        // 对数据解密
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        // Decrypts in one doFinal call, so encryptedData must be a single ciphertext block;
        // multi-block output of encryptByPublicKey is not split here.
        return cipher.doFinal(encryptedData)
    }

    /**
     * Returns Base64 of the concatenated ciphertext blocks. encryptCode only selects the key
     * through getPublicKey, and its default empty string selects the user-center key.
     */
    @Throws(Exception::class)
    fun encryptByPublicKey(content: String, encryptCode: String? = ""): String {
        val data = content.toByteArray(Charsets.UTF_8)
        // The key comes from getPublicKey, so the app id and run mode stored in preferences decide
        // which key encrypts.
        val publicKeyBytes = Base64Utils.decode(getPublicKey(encryptCode))
        val keySpec = X509EncodedKeySpec(publicKeyBytes)
        val keyFactory = KeyFactory.getInstance(KEY_ALGORITHM)
        val publicKey: Key = keyFactory.generatePublic(keySpec)
        // 对数据加密
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val inputLen = data.size
        val out = ByteArrayOutputStream()
        var offSet = 0
        var cache: ByteArray
        var i = 0

// 对数据分段加密
        while (inputLen - offSet > 0) {
            // Example: 300 bytes of UTF-8 give chunks of 117, 117 and 66 bytes, so three
            // ciphertext blocks are written in order. Each doFinal resets the cipher to its
            // initialized state, so one instance serves every chunk without a new init. Empty
            // content skips the loop and yields Base64 of an empty array.
            cache = if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                cipher.doFinal(data, offSet, MAX_ENCRYPT_BLOCK)
            } else {
                cipher.doFinal(data, offSet, inputLen - offSet)
            }
            out.write(cache, 0, cache.size)
            // The offset is recomputed from the chunk count rather than added to, so it always
            // lands on a multiple of 117.
            i++
            offSet = i * MAX_ENCRYPT_BLOCK
        }
        val encryptedData = out.toByteArray()
        out.close()
        return Base64Utils.encode(encryptedData)
    }

    /**
     * Reverses the layout of encryptByPublicKey. The Base64 text is decoded and cut into 128-byte
     * blocks, each block is decrypted with the public key, and the joined plaintext is read as
     * UTF-8.
     */
    @Throws(Exception::class)
    fun decryptByPublicKey(content: String, encryptCode: String? = ""): String {
        if (DEBUG) {
            Log.d("RSAUtils", "content = $content, encryptCode = $encryptCode")
        }
        val encryptedData = Base64Utils.decode(content)
        val publicKeyBytes = Base64Utils.decode(getPublicKey(encryptCode))
        val x509KeySpec = X509EncodedKeySpec(publicKeyBytes)
        val keyFactory = KeyFactory.getInstance(KEY_ALGORITHM)
        val publicKey: Key = keyFactory.generatePublic(x509KeySpec)
        // 对数据解密
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, publicKey)
        val inputLen = encryptedData.size
        val out = ByteArrayOutputStream()
        var offSet = 0
        var cache: ByteArray
        var i = 0

        // 对数据分段解密
        while (inputLen - offSet > 0) {
            // Example: 256 decoded bytes give two 128-byte blocks. Any remainder shorter than 128
            // bytes is passed to doFinal as a final piece of its own.
            cache = if (inputLen - offSet > MAX_DECRYPT_BLOCK) {
                cipher.doFinal(encryptedData, offSet, MAX_DECRYPT_BLOCK)
            } else {
                cipher.doFinal(encryptedData, offSet, inputLen - offSet)
            }
            out.write(cache, 0, cache.size)
            i++
            offSet = i * MAX_DECRYPT_BLOCK
        }
        val decryptedData = out.toByteArray()
        out.close()
        // Blocks are joined before decoding, so a multi-byte UTF-8 character that spans two blocks
        // still decodes correctly.
        return String(decryptedData, Charsets.UTF_8)
    }

    /**
     * Returns the Base64 public key for the current app and run mode, or an empty string when no
     * branch matches. Nothing is cached, so preferences are read on every call.
     */
    fun getPublicKey(encryptCode: String? = ""): String {
        // The setting pointread.serverKey: the replacement server's own key, for every code.
        System.getProperty("pointread.serverKey")?.let { return it }
        // Both values are read from the application's shared preferences with an empty default; a
        // null appId skips the lookup below and yields an empty key.
        val appId = PreferenceUtils.getPrefString(BaseApplication.getInstances().application, LibConstant.APPID, "")
        val runModel = PreferenceUtils.getPrefString(BaseApplication.getInstances().application, LibConstant.RUN_MODEL, "")
        // Stays false when encryptCode is null, because the let block below is skipped.
        var isUserCenter = false
        // Codes without "android" use the user center key; codes of the form "<prefix>android" do not
        encryptCode?.let { encrypt ->
            if (encrypt.lowercase(Locale.getDefault()).contains("android")) {
                // Underscores are removed before splitting, so 'x_android' and 'xandroid' are
                // classified the same way.
                val arrays = encrypt.replace("_", "")
                    .lowercase(Locale.getDefault())
                    .split("android")
                // Exactly one 'android' gives two parts. Examples: 'abc_android' gives ['abc','']
                // and false, 'android_abc' gives ['','abc'] and true, and 'a_android_b' gives
                // ['a','b'] and true. Plain 'android' gives two equal empty parts and
                // 'androidandroid' gives three parts, so both stay false.
                if (arrays.size == 2) {
                    if (arrays[0] != arrays[1]) {
                        isUserCenter = !(arrays[0].length > 0 && !(arrays[1].length > 0))
                    }
                }
            }else{
                // Any code without 'android', including the default empty string, selects the
                // user-center key.
                isUserCenter = true
            }
        }
        var key = ""
        appId?.let {
            // Each app id maps to its own key table, and unknown ids give an empty key.
            key = when(it){
                LibConstant.APPID_STARTER -> getStarterKey(isUserCenter, runModel)
                LibConstant.APPID_POINTREAD_K -> getPointReadKKey(isUserCenter, runModel)
                LibConstant.APPID_NEWSPOKENROBORT -> getNewSPOKENROBORTKey(isUserCenter, runModel)
                LibConstant.APPID_TEACHYUN -> getTeachYunKey(isUserCenter, runModel)
                // This app has one key per run mode and does not use isUserCenter.
                LibConstant.APPID_NEWCIVAROBORT -> getNewCivaRobortKey(runModel)
                else -> ""
            }
        }
        return key
    }

    /**
     * Returns the same key for both isUserCenter values. Only DEVELOP and PRE_RELEASE have keys;
     * other run modes get an empty string.
     */
    private fun getTeachYunKey(isUserCenter: Boolean, runModel: String?): String {
        return when (runModel) {
            LibConstant.DEVELOP -> {
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCdx8r0AyX+ps2Q1H1TVbYT9khCSDiTELt1wrZJJfkuKSOMj1EoRlq0XuF6Z/kLlLPNYH2B0CKquJU5bttNX45N2O77lbxZ2aVmfJurl9Za3qvlyttNXZvcY0Oc8YGg7gmpLWQfbXkcm7XhjXdu2ZTF2eJ3eva51blFQh5r2bJJywIDAQAB"
            }
            LibConstant.PRE_RELEASE -> {
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDHQ+N2FLmfKr7cI8iY9f5q9Hreugc++bjrOvl3TVzJIVaKDEpwpXbMIzjSPmPs8Ghs2+lk6LDqFqOTmNGeTlKkkYrt4P3/1u4sJZM23uZo9PffAI3kR0k5i9eLqICR/xZxVQ5rLCJ+IwxAuAoOrdgLnGHBUqBMI1v3KPNNAyluzwIDAQAB"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Only DEVELOP and PRE_RELEASE have keys; any other run mode returns an empty string.
     */
    private fun getNewCivaRobortKey(runModel: String?): String {
        return when (runModel) {
            LibConstant.DEVELOP -> {
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDsmjuYhh80jqGKtQmI/W7p3WUIqThKS5fXdMlmj+HMwt50O5ABN3E83rOJ/zsNv/OSedil8IKxaWOOkBqZyc+69NJSCD0D1pOOZZpUDJH2h4FAvbliBfi5fWKK+2WXYZ7von+R+7789UZbdrunWkPofa5NQusIb9sWoS3C/n4q1QIDAQAB"
            }
            LibConstant.PRE_RELEASE -> {
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCFfFTddJGA7amatzJJ/Kp0gKaWaGx37SJigEUG0Z86vGN3SoKyvpwjVoiE96DGnl/qIH11jio77NtSho7cmI7/xuZcNNgEGOhpni2BDCeyhKRD8MgHTrS44LpGZiz0YsPYWU6a4g/pXFKP6ODvb7bwJl4tu9YcVokbpnR8oozuSwIDAQAB"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Picks by run mode first, then by isUserCenter. RELEASE and unknown modes fall through to the
     * empty string.
     */
    private fun getNewSPOKENROBORTKey(isUserCenter: Boolean, runModel: String?): String {

        return when (runModel) {
            LibConstant.DEVELOP -> {
                if (isUserCenter) {
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCwncSL2DT6O7K0tdBPc3xIzlnFg+V8mH2dvDHUUKDQpWKIh2dTQrC8ow6RlS5jsuexRPG7kr0r9f80IP9nnlJdmknGyAd2MXhajgvwHgp46rlvKmCQYYw4DW8aRg4XcZgniALkSdqKmYsNWQVOdWOKQZ+hnSPGuAx3mbli0wXCrQIDAQAB"
                } else {
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDpxt+9HByuv+X2CiAMqrry/C99Ra480eyWO7Pz35EhtkEO+kdUdj3seJNOjZl0Gjw/A+J6GD4YbTiIJOxXdiNwvuux2/F0R7xocToYY2461VyEM1zEjmIZheLMEtSKIm5fNGdS+O1YwU+9olGUlVRcxbDOODspuJgyvTyEbdgPKwIDAQAB"
                }
            }
            LibConstant.PRE_RELEASE -> {
                if (isUserCenter) {
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCRs+vR9Lp2lD1tvsObdJu3OI5tQlZJ8d6qI8/8AD9P3wWaiIc6xPV+ZATEY+v3EpYt15QXXZXptIST03Rli88t2xZ98vmW95ldRdBLdXH/8uwMFxA1ZWMJBcnzzaeLEaEVrjygxHYC1T48R8GZyX+ryYN7RwKvUdIaF33+CEGUqwIDAQAB"
                } else {
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCGCePlLkA7X6D0NOJShIQdTBmOUHBky0GLyNgiiwLdJfefe1A32D0tFjSefNhK2jBirL0eBb2ufGdbaLRZTYzWQqAEHgAp0phFcvhpaV7SRodP8SxFDTkisYw0GgD5c7XofLciTmSVId/OO0tUOgt7dEH1M1neGTS7EGX4+cBtUQIDAQAB"
                }
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Unlike the other tables, this one also has a RELEASE pair, so it covers three run modes.
     */
    private fun getPointReadKKey(isUserCenter: Boolean, runModel: String?): String {
        when (runModel) {
            LibConstant.DEVELOP -> {
                return if (isUserCenter) {
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCIJqChY9X1qWEGAXkHdCQW+Km17wgl9h0btw4spKycs5NIZGTmbpc5fB7E5j1l/SaSShg27dS4JRyFq76L6Y+yDUgYyvwBJNRCFfabdyDh6/JNWwVuMv5SIBuXv9EDbnPrMe7YDJ5Y/aPgQSBxUQ7AqYWb49NI7kvfgxNJU93XsQIDAQAB"
                } else {
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCXIQH52KFrw9f4WFUDpZy2BFDx9Pr/vSVSTDrAbnASipfubTxU/EaW1Gf9/HiTUtbWzgfOXD+53D8CIj6kYhmFIpgNVAadYuyYIoFMsia0Ik2g9IWpe5GIr2v161YWOkCPV+id61zjfLgu1zGXP1cEXTm9AH2NBfTIW1l9C/UxzQIDAQAB"
                }
            }
            LibConstant.PRE_RELEASE -> {
                return if (isUserCenter) {
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCenqqMlv/cYzbktGePHEjVQ3tcoWpOpwzKZUq9DhIPQXhPLAPcCmIp1lUrQmiD8zcHsorr7TJSVdQnf2GXF+cLLnrBYrOSU6jBWiiKYRLlMv7lbBEuwpK2RHDm5GGrkSsxpVL3vacrDgjChFbagdO8Rnq9S8VLTS4JiSFUfF8xmwIDAQAB"
                } else {
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCA+eX+Mt/PG4jigHoDOCAPZr3Lk6YbB7sOZtUXDHB/6tUcLSebAN754etN8dVks0aag8qqM2tLL3uVJIKEc3El42QbhX5zvYWEQv1beYl1RBWkh7NKMr6Ju1kyeTkvi+LkcG11mc34GonbJZgswBoDYiwtI9FA1VMm5ip44KBxCQIDAQAB"
                }
            }
            LibConstant.RELEASE -> {
                return if (isUserCenter) {
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCWHUMdwgtXZH5kSVWBdXE7ORCAShs6iuQHXrJOPG/dHZ5wVMq1hJEoU8BlSGb8PzbynM1FcRthVQUpWUX9IHnBTEUuXIxKrngp/EbbllB4hX1EPi/QQFy9vRRpT3diImJwb9SG2Ns26RaI3nWlBYegbZw/EvsHNDsCpN5cOfocAwIDAQAB"
                } else {
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCOgnjxnhv/ZXYa2+XH1L+UjAn6YJmPP5xi6RHzqgHlcruV8VjsR9RzkXiYjkUELZM73Qh7qHz7jWgKHdMl18L09gxxNFTm8ucOJnXdLE+BK2GB2HSxZ6ZP4fPUqgww7o56Es+rVIWrwZedDZ/mMIBjiRrzI/uEOctZ28SU9UHUpQIDAQAB"
                }

            }
            else -> {
                return ""
            }
        }
    }

    /**
     * Same shape as getNewSPOKENROBORTKey: DEVELOP and PRE_RELEASE each hold a user-center key and
     * a second key, and anything else gives an empty string.
     */
    private fun getStarterKey(isUserCenter: Boolean, runModel: String?): String {

        return when (runModel) {
            LibConstant.DEVELOP -> {
                if (isUserCenter) {
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCahv/qsZNf7m6gLs5PxBfTjQwQkN0fSu1NAn4xRds6rBaJOgsSVI51AHwJ93CLGfdFTimqFrfYVeBaKngQd5YiTfdo82LTTRaAn9hQOhMEfXmMDQRRroYn4HKyvqULOwYwoU37YVKc9YN6/MCmNq4ijqlb1+m2B8rnZ7nqV4hO8QIDAQAB"
                } else {
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC1Qnz8/wGUgjzl8nKiCV0I/nVdhas0BSUjR/v14ieOFYuP+gnJWFlWj2UqMjMmnw0clyX4OgvvcKn4D88MuPFAIXbW82fmf4Zu9Wj5LW5rxtvKvKP9B4DlQ7qOskmEtyRNIoFb5BvPn60d3eC/n7xgUHMFlN4X4xme1ej0Lc8PYwIDAQAB"
                }
            }
            LibConstant.PRE_RELEASE -> {
                if (isUserCenter) {
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCx6d2Fp7K1khff0XwmYlNMBSwwv2aVifJQMSzUJ5FSBeOLDOFbKqbmRyJ+WMwfyZ+ikm3O+NLstNqVtQgdEl04Jks8en839b2GVQlIjGcZdQqSWmIvrNEBhZ0VYmH+iA8L4T7ARQOtuKZcIuE6Luv86fj+H7GEvhk4hoInQT4FHQIDAQAB"
                } else {
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCbxd7kvDAVCKU4NPsuKPJDcKJo0+RTKIKDfaF5LGRHIwLTHo71qMvbSoT1X6kZRvb4e0CBo1wn+eWmGW/kKyzMRWdl5dWqZIoKyDpfXCrpurT50PfR/aZqi5i1sWyvpuLM3FIRWbwqoklEb982b7HNK0WI7yKQZ8cy+VjUoejaAwIDAQAB"
                }
            }

            else -> {
                ""
            }
        }
    }

}
