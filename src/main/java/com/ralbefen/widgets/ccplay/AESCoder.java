/*
 * Decrypts AES-CBC data that has no padding. deEncode reads the whole file into memory and passes
 * it to desEncrypt, while deEncodeBlock streams it in 256 KB blocks. Both take the IV as a string
 * whose bytes must number 16, and both use the first 32 characters of the key as key bytes. Cipher
 * failures are printed and reported as null or false, while errors opening the input file reach
 * the caller.
 */
package com.ralbefen.widgets.ccplay;

import com.ralbefen.utils.FileHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESCoder {
    private static String getKey() {
        return "YOUR_AES_KEY_PLACEHOLDER_32CHARS";
    }

    private static String getIv() {
        return "YOUR_IV_16_CHARS";
    }

    /**
     * Returns null instead of throwing when the key is shorter than 32 characters, when the IV is
     * not 16 bytes, or when the data length is not a multiple of 16, since NoPadding accepts only
     * whole blocks.
     */
    public static byte[] desEncrypt(byte[] data, byte[] iv, String key) {
        byte[] originalData = null;

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            SecretKeySpec keySpec = new SecretKeySpec(key.substring(0, 32).getBytes(), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);
            originalData = cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return originalData;
    }

    public static boolean deEncodeBlock(String fileIn, String fileOut, String iv, String key) throws Exception{
        File fin = new File(fileIn);
        FileOutputStream fos = FileHelper.createFileOutputStream(fileOut);
        // If the input file is missing, the already opened output stream is closed before
        // returning false.
        if(!fin.exists()||fos==null) {
            if (fos != null)
                fos.close();
            return false;
        }
        int blockLen = 256*1024;//256KB
        byte[] block = null;

        FileInputStream fis = new FileInputStream(fin);
        int fileSize = fis.available();
        try {
            block = new byte[blockLen];
            // Splits the size into full blocks and a tail. For example, 614400 bytes gives a count
            // of 2 (524288 bytes) and a remainder of 90112.
            int count = fileSize/blockLen;
            int remainder = fileSize%blockLen;

            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            SecretKeySpec keySpec = new SecretKeySpec(key.substring(0, 32).getBytes(), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);
            if(count>0) {
                for (int i=0; i<count; i++) {
                    fis.read(block, 0, blockLen);
                    // update carries the CBC state across calls, so the blocks decrypt as one
                    // continuous stream.
                    byte[] update = cipher.update(block);
                    fos.write(update);
                    fos.flush();
                }
            }
            if(remainder>0){
                block = new byte[remainder];
                fis.read(block, 0, remainder);
                // doFinal ends the stream and needs the tail to be a multiple of 16 bytes.
                // Otherwise the exception it throws becomes a false return.
                byte[] last = cipher.doFinal(block);
                fos.write(last);
                fos.flush();
            }
            System.out.println("*************** success *****************");

        }catch (Exception e) {
            e.printStackTrace();
            return false;
        }finally {
            fis.close();
            if (fos!=null)
                fos.close();
        }
        return true;
    }

    public static boolean deEncode(String fileIn, String fileOut, String iv, String key) throws Exception {
        File fin = new File(fileIn);
        if(!fin.exists())
            return false;
        long fileSize = fin.length();
        FileInputStream fis = new FileInputStream(fin);
        // The whole file sits in one array, so memory use equals the file size.
        byte[] hex = new byte[(int) fileSize];
        fis.read(hex, 0, (int) fileSize);
        fis.close();

        byte[] hexDE = desEncrypt(hex, iv.getBytes(), key);
        // A failed decryption gives null: nothing is written and the caller gets false.
        if (hexDE == null)
            return false;
        FileOutputStream fos = new FileOutputStream(fileOut);
        fos.write(hexDE);
        fos.close();
        System.out.println("*************** success *****************");
        return true;
    }
}
