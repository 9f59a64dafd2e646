/*
 * Checks that AESCoder.deEncodeBlock undoes AES in CBC mode without padding. Random bytes are
 * enciphered by the platform Cipher under the same key and IV and written to a temporary file.
 * They are then decoded to a path in an out folder that the test never creates, and must come back
 * byte for byte.
 */
package com.ralbefen.widgets.ccplay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESCoderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void decryptsAFileEncryptedWithTheSameKeyAndIv() throws Exception {
        String key = "0123456789abcdef0123456789abcdef";
        String iv = "fedcba9876543210";
        // More than one 256 KB block, a multiple of the AES block.
        byte[] plain = new byte[256 * 1024 + 48];
        new Random(7).nextBytes(plain);
        // With NoPadding, doFinal throws IllegalBlockSizeException on a length that is not a
        // multiple of 16, so the plain size above must stay one.
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(iv.getBytes()));
        File in = folder.newFile("video.enc");
        Files.write(in.toPath(), cipher.doFinal(plain));
        File out = new File(folder.getRoot(), "out/video.mp4");

        assertTrue(AESCoder.deEncodeBlock(in.getPath(), out.getPath(), iv, key));
        assertArrayEquals(plain, Files.readAllBytes(out.toPath()));
    }
}
