/*
 * Static string helpers: emptiness checks, half- and full-width conversion, HTML entity and URL
 * coding, number checks, parsing and formatting, masking of ID, phone, card and name text, and
 * regex validators. Many open with isEmpty, so its rule that the literal text "null" counts as
 * empty carries into isSame, the HTML and URL helpers and the number checks. On failure, urlEncode
 * rethrows an unknown charset as a RuntimeException, while encodeUrl and decodeUrl ignore errors
 * and return the input unchanged.
 */
package com.zalsalix.cclib.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符处理工具类
 */
public class StringUtils {
    /**
     * Carriage return plus line feed, the same pair that encodeHtml turns into <br> and decodeHtml
     * restores.
     */
    public final static String LINE_TOR = "\r\n";

    /**
     * 判断字符是否为空
     *
     * @param str 需要判断的字符
     * @return true 为空
     */
    public static boolean isEmpty(String str) {
        // True for null, the exact text "null" (case-sensitive, so "Null" is not empty) or text
        // that trims to nothing, e.g. " \t" gives true.
        return str == null || str.equals("null") || str.trim().length() == 0 ? true : false;
    }

    public static String null2Empty(String str) {

        if (isEmpty(str))
            return "";
        else return str;

    }

    public static boolean isEmpty(List<?> list) {

        return list == null || list.isEmpty();
    }


    /**
     * 判断字符是否不为空
     */
    public static boolean isNotEmpty(String str) {
        // Unlike isEmpty, the text "null" counts as not empty here; only null and whitespace-only
        // text give false.
        return !(str == null || str.trim().length() == 0);
    }


    /**
     * 将字符按照指定的字符串切割成数组
     */
    public static ArrayList<String> splitToArrayList(String text, String split) {
        ArrayList<String> arrayList = new ArrayList<String>();
        int start = 0, end = 0;
        // Splits on the literal separator, not a regex. Empty pieces between separators are kept,
        // but a trailing one is not: "a,,b," with "," moves start 0→2→3→5 and adds "a", "", "b",
        // and then start equals the length, so nothing more is added.
        while ((end = text.indexOf(split, start)) != -1) {
            arrayList.add(text.substring(start, end));
            start = end + split.length();
        }

        if (start < text.length()) {
            arrayList.add(text.substring(start, text.length()));
        }
        return arrayList;
    }

    /**
     * 半角字符转为全角字符
     */
    public static String halfToFull(String input) {
        if (isEmpty(input)) {
            return input;
        }

        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Space maps to U+3000. The chars from '!' to '~' shift by 65248 (0xFEE0), so '!' (0x21)
            // becomes U+FF01. Control chars have no full-width form and stay.
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] > ' ' && c[i] < '\177') {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }

    /**
     * 全角字符转为半角字符
     */
    public static String fullToHalf(String input) {
        if (isEmpty(input)) {
            return input;
        }

        char c[] = input.toCharArray();
        // Reverse of halfToFull: U+3000 becomes a space, and U+FF01 to U+FF5E shift down by 65248,
        // e.g. U+FF21 (full-width A) gives 0x41, 'A'.
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uff00' && c[i] < '\uff5f') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        String returnString = new String(c);

        return returnString;
    }

    /**
     * 将html转化为正常字符
     */
    public static String htmlEscapeCharsToString(String htmlStr) {
        if (!isEmpty(htmlStr)) {
            // Only four entities are decoded, and "&amp;" comes last, so "&amp;lt;" yields "&lt;"
            // rather than "<".
            htmlStr = htmlStr.replaceAll("&lt;", "<");
            htmlStr = htmlStr.replaceAll("&gt;", ">");
            htmlStr = htmlStr.replaceAll("&quot;", "\"");
            htmlStr = htmlStr.replaceAll("&amp;", "&");
        }
        return htmlStr;
    }

    public static String utf8UrlEncode(String source) {
        return urlEncode(source, "UTF-8");
    }

    /**
     * url编码
     *
     * @param source   原始字符串
     * @param encoding 编码名称
     * @return 编码后的字符串
     */
    public static String urlEncode(String source, String encoding) {
        if (!isEmpty(source)) {
            try {
                // URLEncoder writes spaces as '+' and escapes reserved characters, e.g. "a b&c"
                // becomes "a+b%26c"; empty input, possibly null, is returned as given.
                return URLEncoder.encode(source, encoding);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                throw new RuntimeException("UnsupportedEncodingException occurred. ", e);
            }
        }
        return source;
    }

    /**
     * 判断两个字符是否一致
     */
    public static final boolean isSame(String sourceString, String destString) {

        // Two empty values are equal whatever their form, e.g. null and "  " give true; otherwise
        // both are trimmed and compared ignoring case, so " Ab" and "aB " match.
        if (isEmpty(sourceString) && isEmpty(destString))
            return true;

        else if (isEmpty(sourceString) || isEmpty(destString))
            return false;

        if (sourceString.trim().equalsIgnoreCase(destString.trim())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unicode转汉字字符串
     *
     * @param str \u4E2D\u6587 --> 中文
     */
    public static String unicode2String(String str) {
        StringBuffer sb = new StringBuffer();
        String[] hex = str.split("\\\\u");
        for (int i = 1; i < hex.length; i++) {
            int data = Integer.parseInt(hex[i], 16);
            sb.append((char) data);
        }
        return sb.toString();
    }


    // 判断是否是整数
    public static final boolean isInt(String str) {

        if (isEmpty(str)) {
            return false;
        }

        // Integer.parseInt rejects decimals and values outside the int range, so "1.5" and
        // "2147483648" give false.
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // 判断是否是数字
    public static final boolean isDouble(String str) {

        if (isEmpty(str)) {
            return false;
        }

        // Double.parseDouble also accepts surrounding whitespace, exponents, NaN and Infinity, so
        // " 1e3" gives true.
        try {
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    /**
     * 去掉㎡
     */

    public static final String replace(String str) {

        str = str.replace("㎡", "");

        return str;
    }

    public static final String replaceDelet(String str) {
        str = str.replace("-", "");

        return str;
    }

    public static final String replace0Delet(String str) {

        // Removes one leading zero from text of two or more characters unless a '.' follows it:
        // "05" gives "5" and "007" gives "07", while "0.5" and "0" stay the same.
        if (str.length() >= 2 && str.indexOf("0") == 0
                && String.valueOf(str.charAt(1)).equals(".") == false) {

            str = str.replaceFirst("0", "");
        }

        return str;
    }

    /**
     * 处理相应的时间/变成-
     */
    public static final String replaceline(String str) {
        // Every '/' becomes '-'; null or text without a '/' yields "", so "a-b" gives "" while
        // "a/b" gives "a-b".
        if (str != null && str.contains("/")) {
            str = str.replaceAll("/", "-");
        } else {
            str = "";
        }
        return str;
    }

    /**
     * 加上¥开头
     */
    public static final String replaceAllDelet(String str) {

        // With a '-' present, each '-' gets '¥' after it ("-5" gives "-¥5", "1-2" gives "1-¥2");
        // otherwise '¥' is prefixed ("5" gives "¥5").
        if (str.contains("-")) {
            str = str.replace("-", "-¥");

        } else str = "¥" + str;

        return str;
    }


    public static final String replaceLab(String str, String lab) {
        if (str.contains(lab)) str = str.replace(lab, "");

        return str;
    }

    public static final String replaceLabTag(String str, String lab_old, String lab_now) {
        if (str.contains(lab_old)) str = str.replace(lab_old, lab_now);

        return str;
    }


    public static String substringChar(String str) {


        // Drops the last character; an empty string makes substring throw.
        str = str.substring(0, str.length() - 1);

        return str;
    }

    /**
     * 返回int
     */
    public static final int parseInt(String str, int defaultValue) {
        if (isInt(str)) {
            return Integer.parseInt(str);
        } else
            return defaultValue;
    }

    //返回double

    public static final double parseDouble(String str, double defaultValue) {
        if (isDouble(str))
            return Double.parseDouble(str);
        else
            return defaultValue;
    }


    /**
     * 是否为正确的手机号码号码格式
     */
    public static boolean isMobile(String mobile) {
        // Eleven digits starting 13x, 15x other than 154, 17x, 18x or 147; [^4,\D] excludes '4',
        // ',' and non-digits, which leaves any other digit.
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9])|(17[0-9])|(147))\\d{8}$"); //传入的字符串不符合验证条件，输出false
        Matcher m = p.matcher(mobile);
        return m.matches();
    }

    /**
     * 是否为正确的邮箱格式
     */
    public static boolean isEmail(String email) {
        String check = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";

        Pattern regex = Pattern.compile(check);

        Matcher matcher = regex.matcher(email);

        return matcher.matches();
    }

    /**
     * 中英文数字_
     */
    public static boolean isChinese_English_Num_UnderLine(String chs) {
        // \w covers ASCII letters, digits and '_', and U+4E00 to U+9FA5 covers the common CJK
        // range; '*' lets the empty string match.
        String check = "^[\\u4e00-\\u9fa5\\w]*$";

        Pattern regex = Pattern.compile(check);

        Matcher matcher = regex.matcher(chs);

        return matcher.matches();
    }

    /**
     * <p>字符串替换器，将字符串中所有的0-9替换成{icon-0}到{icon-9}</p>
     */
    public static String stringtoIcon(String string) {
        if (!StringUtils.isEmpty(string)) {
            // Each digit is wrapped once, because the tokens inserted so far hold only digits
            // already handled and later passes never touch them; "20" gives "{icon-2}{icon-0}".
            string = string.replaceAll("0", "{icon-0}");
            string = string.replaceAll("1", "{icon-1}");
            string = string.replaceAll("2", "{icon-2}");
            string = string.replaceAll("3", "{icon-3}");
            string = string.replaceAll("4", "{icon-4}");
            string = string.replaceAll("5", "{icon-5}");
            string = string.replaceAll("6", "{icon-6}");
            string = string.replaceAll("7", "{icon-7}");
            string = string.replaceAll("8", "{icon-8}");
            string = string.replaceAll("9", "{icon-9}");
        }
        return string;

    }

    //身份证号码过滤
    public static String idCard(String idcard) {
        String inputStr = idcard;
        /**
         * 正则表达式：保留前3位和后4位
         */
        String regEx2 = "(\\w{3})(\\w+)(\\w{4})";
        // The greedy middle group keeps the first three and last four characters of each run of at
        // least eight word characters and drops the rest. The mask depends on the whole string's
        // length: 18 characters get the longer one, while fifteen characters 'a'..'o' give "abc
        // **** **** lmno".
        String str2 = idcard.length() == 18 ? "$1 *** **** **** $3" : "$1 **** **** $3";
        idcard = inputStr.replaceAll(regEx2, str2);
        return idcard;
    }

    //手机号码过滤
    public static String phoneNum(String phone) {
        // TextUtils.isEmpty turns null or "" into ""; each match of three, four and four digits
        // hides the middle four, so "13812345678" gives "138****5678".
        if (TextUtils.isEmpty(phone))
            return "";
        String inputStr = phone;
        /**
         * 正则表达式：隐藏手机号中间4位
         */
        String regEx2 = "(\\d{3})\\d{4}(\\d{4})";
        String str2 = "$1****$2";
        phone = inputStr.replaceAll(regEx2, str2);
        return phone;
    }

    //银行卡号码过滤
    public static String banCard(String card) {
        int length = card.length();
        String inputStr = card;
        /**
         * 正则表达式：只保留银行卡号后3位
         */
        String regEx2 = "(\\d+)(\\d{3})";
        // The greedy (\d+) takes all but the last three digits, so any run of four or more digits
        // becomes the fixed mask plus its last three, e.g. "1234567890123456" gives "**** ****
        // **** *456"; shorter input is unchanged.
        String str2 = "**** **** **** *$2";
        card = inputStr.replaceAll(regEx2, str2);
        return card;
    }

    //姓名过滤
    public static String accountName(String card) {
        String inputStr = card;
        /**
         * 正则表达式：匹配中文
         */
        String regEx2 = "([\\u4e00-\\u9fa5]{1})([\\u4e00-\\u9fa5]+)";
        // Keeps the first CJK character of each run of two or more and replaces the rest. The mask
        // depends on the whole string's length, so a two-character string gives "X *" and any
        // longer one gives "X **", whatever the count.
        String str2 = card.length() == 2 ? "$1 *" : "$1 **";
        card = inputStr.replaceAll(regEx2, str2);
        return card;
    }

    /**
     * 创建携带星号的字符串
     */
    public static String createAsterisk(int number) {

        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < number; i++) {
            sb.append("*");

        }

        String text = sb.toString();

        return text;
    }

    /**
     * <p>添加千分位的逗号。</p>
     * <pre>scale:0  ->  ###,###</pre>
     * <pre>scale:n  ->  ###,###. 后跟n个#</pre>
     *
     * @param num        传入的字符型数字
     * @param pointscale 保留几位小数
     * @return 加逗号后的数字字符串
     */
    public static String insertComma(final String num, final int pointscale) {

        if (num == null || num.length() < 1) {
            return "";
        }

        final double d = Double.parseDouble(num);

        NumberFormat nf;

        // Each '#' place drops trailing zeros, and DecimalFormat rounds half-even using the
        // default locale's symbols, so "1234567.50" with scale 2 gives "1,234,567.5" where the
        // locale groups with commas. Non-numeric num makes parseDouble throw.
        if (pointscale == 0) {
            nf = new DecimalFormat("###,###");
        } else {
            final StringBuffer sf = new StringBuffer();
            sf.append("###,###.");
            for (int i = 0; i < pointscale; i++) {
                sf.append("#");
            }

            nf = new DecimalFormat(sf.toString());
        }

        return nf.format(d);
    }

    /**
     * 用于转义html。
     */
    public static final String encodeHtml(String text) {

        if (isEmpty(text)) {
            return "";
        }

        // '&' is escaped first so the entities added after it are not escaped again ("<" gives
        // "&lt;", not "&amp;lt;"), and "\r\n" is replaced last so the new <br> stays unescaped.
        text = text.replaceAll("&", "&amp;");
        text = text.replaceAll("<", "&lt;");
        text = text.replaceAll(">", "&gt;");
        text = text.replaceAll("\"", "&quot;");
        text = text.replaceAll("'", "&apos;");
        text = text.replaceAll("\r\n", "<br>");

        return text;
    }

    /**
     * 用于解码html。
     */
    public static final String decodeHtml(String text) {

        if (isEmpty(text)) {
            return "";
        }

        // Runs encodeHtml's steps in reverse order with "&amp;" last, so "&amp;lt;" gives "&lt;"
        // rather than "<".
        text = text.replaceAll("<br>", "\r\n");
        text = text.replaceAll("&lt;", "<");
        text = text.replaceAll("&gt;", ">");
        text = text.replaceAll("&quot;", "\"");
        text = text.replaceAll("&apos;", "'");
        text = text.replaceAll("&amp;", "&");

        return text;
    }

    /**
     * 用于url编码。
     */
    public static final String encodeUrl(String url) {

        return encodeUrl(url, "UTF-8");
    }

    /**
     * 用于url编码。
     *
     * @param url 待编码的url
     */
    public static final String encodeUrl(String url, String charset) {

        if (isEmpty(url)) {
            return "";
        }

        // Any failure, such as an unknown charset, is ignored and the url comes back unencoded.
        try {
            url = URLEncoder.encode(url, charset);
        } catch (Exception e) {

        }
        return url;
    }

    /**
     * 用于url解码。
     */
    public static final String decodeUrl(String url) {

        return decodeUrl(url, "UTF-8");
    }

    /**
     * 用于url解码。
     *
     * @param url 待解码的url
     */
    public static final String decodeUrl(String url, String charset) {

        if (isEmpty(url)) {
            return "";
        }

        // URLDecoder turns '+' into a space and "%26" into '&'; malformed escapes or an unknown
        // charset are ignored and the input is returned as given.
        try {
            url = URLDecoder.decode(url, charset);
        } catch (Exception e) {

        }

        return url;
    }

    /**
     * 获取Assets文件夹下的文件
     */
    public static String getFromAssets(Context context, String filename) {


        String result = "";
        try {
            // The buffer is sized from available() and filled by a single read, then decoded as
            // UTF-8; exceptions are printed and not rethrown.
            InputStream in = context.getResources().getAssets().open(filename);
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            result = new String(buffer, "UTF-8");
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * double结果保留两位小数
     */
    public static String getDouble2Point(double number) {
        // String.valueOf avoids the binary expansion of the double. Rounding half up, 2.345 gives
        // "2.35" and 2.0 gives "2.00".
        BigDecimal bg = new BigDecimal(String.valueOf(number));
        bg = bg.setScale(2, BigDecimal.ROUND_HALF_UP);
        // With scale 2, BigDecimal.toString prints plain digits even for large values: 1e20 passes
        // through "1.0E20" and comes out as "100000000000000000000.00".
        return bg + "";
    }

    public static String getDouble2Point(String numberStr) {
        double dou = 0.00;
        try {
            // Null or unparseable text is caught and leaves 0.00, so the result is "0.00".
            dou = Double.parseDouble(numberStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getDouble2Point(dou);
    }

    /**
     * html 颜色大小转换
     */
    public static String setHtmlColorText(String color, String str) {
        // An empty or "null" color falls back to a fixed default; str is inserted as given.
        String result = "<font color='" + (isEmpty(color) ? "#E51C23" : color) + "'>" + str + "</font>";
        return result;
    }

    public static String setHtmlColorBigSizeText(String color, String str) {
        String result = "<font color='" + (isEmpty(color) ? "#E51C23" : color) + "'><big><big>" + str + "</big></big></font>";
        return result;
    }
}
