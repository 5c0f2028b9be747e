package cn.common.cache.naming;

public class KeyNames {
    /**
     * A file name for a cache key: letters, digits and '-' stay, every other char becomes '_' and
     * its four hex digits, so distinct keys give distinct names ("a b" -> "a_0020b").
     */
    public static String toFileName(String key) {
        StringBuilder name = new StringBuilder(key.length());
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            // '_' is escaped too, so in a name it only ever starts an escape. That keeps the
            // mapping one-to-one.
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '-') {
                name.append(c);
            } else {
                // A char is 16 bits, so four hex digits always suffice: '/' becomes "_002f".
                name.append('_').append(String.format("%04x", (int) c));
            }
        }
        return name.toString();
    }
}
