package cn.dralafen;

/**
 * Helper class for doing string manipulation.
 * <p/>
 * 字符串辅助类
 */
public class StringUtils {
    /**
     * Checks if a string is empty (""), only whitespace, or null
     *
     */
    public static boolean isBlank(String value) {
        return (value == null || value.trim().length() == 0) ? true : false;
    }

    /**
     * Checks if a string is empty ("") or null.
     *
     */
    public static boolean isEmpty(String value) {
        // This is true only for null or "". isBlank always holds when the first test does, so "  "
        // is not empty.
        return ((value == null || value.length() == 0) && isBlank(value)) ? true : false;
    }

}
