/*
 * Joins a name and a suffix with a dot, or returns the name alone when the suffix is empty.
 */
package text;

public final class ChannelNames {
    public static String withSuffix(String name, String suffix) {
        return suffix.isEmpty() ? name : name + "." + suffix;
    }
}
