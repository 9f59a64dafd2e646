/*
 * Stand-in part shared by the two speech-evaluation cloud stand-ins (com.tencent.taisdk and
 * com.iflytek.cloud). There is no microphone and no cloud here: what the learner said comes as text
 * from the setting pointread.spoken (a system property), and it is compared word by word with the
 * reference text the app gave. A Chinese character counts as one word.
 */
package speechcloud;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SpokenReading {
    private static final Pattern WORD = Pattern.compile("\\p{IsHan}|[\\p{L}\\p{N}']+");

    public final List<String> refWords;
    /** Per reference word: whether it was said, in reading order (longest common subsequence). */
    public final boolean[] matched;
    public final int spokenCount;
    public final int matchedCount;

    public SpokenReading(String refText) {
        refWords = words(refText);
        List<String> spoken = words(System.getProperty("pointread.spoken", ""));
        spokenCount = spoken.size();
        int n = refWords.size(), m = spokenCount;
        int[][] lcs = new int[n + 1][m + 1];
        for (int i = n - 1; i >= 0; i--)
            for (int j = m - 1; j >= 0; j--)
                lcs[i][j] = refWords.get(i).equalsIgnoreCase(spoken.get(j)) ? lcs[i + 1][j + 1] + 1
                        : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
        matched = new boolean[n];
        for (int i = 0, j = 0; i < n && j < m; ) {
            if (refWords.get(i).equalsIgnoreCase(spoken.get(j))) { matched[i++] = true; j++; }
            else if (lcs[i + 1][j] >= lcs[i][j + 1]) i++;
            else j++;
        }
        matchedCount = lcs[0][0];
    }

    /** 0..100: the share of the spoken words that belong to the reading. */
    public double accuracy() {
        // Only word identity counts, case aside, so no pronunciation is scored as the real clouds
        // do from audio: reading "a big cat" and saying "a cat dog" matches 2 of 3 spoken words,
        // 66.7.
        return spokenCount == 0 ? 0 : 100.0 * matchedCount / spokenCount;
    }

    /** 0..1: the share of the reference words that were said. */
    public double completion() {
        return refWords.isEmpty() ? 0 : (double) matchedCount / refWords.size();
    }

    private static List<String> words(String text) {
        List<String> list = new ArrayList<>();
        Matcher matcher = WORD.matcher(text == null ? "" : text);
        while (matcher.find()) list.add(matcher.group());
        return list;
    }
}
