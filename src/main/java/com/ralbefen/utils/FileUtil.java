/*
 * Reads a whole file into a byte array and writes a byte array to a file, creating the file's
 * directory when needed. read opens the stream, hands it to inputStream2ByteArray and closes it
 * afterwards. save logs I/O errors instead of throwing them.
 */
package com.ralbefen.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    public static byte[] read(String path) throws IOException {
        InputStream inputStream = new FileInputStream(path);
        try {
            return inputStream2ByteArray(inputStream);
        } finally {
            inputStream.close();
        }
    }

    /**
     * Copies the stream in 4 KB chunks until read returns -1. Each write uses n, so a short final
     * read of, say, 100 bytes adds only those 100 bytes.
     */
    private static byte[] inputStream2ByteArray(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024 * 4];
        while (true) {
            int n = inputStream.read(buffer);
            if (n == -1)
                break;
            byteArrayOutputStream.write(buffer, 0, n);
        }
        return byteArrayOutputStream.toByteArray();
    }

    public static void save(String path, String fileName, byte[] data) {
        OutputStream output = null;
        try {
            // 创建文件
            File fileDir = new File(path);
            if (!fileDir.exists()) {
                // mkdirs also creates missing parents; its result is not checked, so a failure
                // surfaces when the output stream is opened.
                fileDir.mkdirs();
            }
            File file = new File(fileDir, fileName);
            // FileOutputStream truncates an existing file, so the new data replaces the old
            // content.
            output = new FileOutputStream(file);
            output.write(data, 0, data.length);
            output.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closed on failure too, so a failed write keeps no descriptor open.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
