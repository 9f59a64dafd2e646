/*
 * Checks that radii 8 and 20 give transformations that are neither equal nor write the same bytes
 * into a SHA-256 cache-key digest, so one image rounded both ways is cached twice.
 */
package plugins;

import org.junit.Test;

import java.security.MessageDigest;
import java.util.Arrays;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

public class MyRoundedCornersTransformationTest {

    private static byte[] diskCacheKey(int radius) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        new MyRoundedCornersTransformation(radius).updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void twoRadiiOfTheSameImageAreCachedApart() throws Exception {
        assertNotEquals(new MyRoundedCornersTransformation(8), new MyRoundedCornersTransformation(20));
        assertFalse(Arrays.equals(diskCacheKey(8), diskCacheKey(20)));
    }
}
