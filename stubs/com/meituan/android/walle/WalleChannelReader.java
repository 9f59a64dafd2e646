// Stand-in for Walle's channel reader (not served). Walle writes the channel as JSON
// {"channel": ...} under id 0x71777777 in the APK Signing Block; this reads it back from the
// installed APK. No APK, no block or no entry gives null, as Walle does.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    public static String getChannel(Context context) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            // End of central directory: its last 22 bytes when the comment is empty.
            ByteBuffer eocd = read(apk, apk.length() - 22, 22);
            // The EOCD record is taken from these fixed bytes only, so an APK with a zip comment
            // is misread here, unlike Walle, which searches back over the comment for the record's
            // signature.
            long centralDirectory = eocd.getInt(16) & 0xffffffffL;
            ByteBuffer footer = read(apk, centralDirectory - 24, 24);
            if (footer.getLong(8) != 0x20676953204b5041L || footer.getLong(16) != 0x3234206b636f6c42L) {
                return null; // no "APK Sig Block 42"
            }
            long blockSize = footer.getLong(0);
            ByteBuffer pairs = read(apk, centralDirectory - blockSize, (int) blockSize - 24);
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                int id = pairs.getInt();
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[(int) length - 4];
                    pairs.get(value);
                    return new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel", null);
                }
                pairs.position(pairs.position() + (int) length - 4);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int length) throws java.io.IOException {
        byte[] bytes = new byte[length];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
