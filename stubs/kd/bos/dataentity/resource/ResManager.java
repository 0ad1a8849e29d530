// Stand-in for the host platform's resource manager: answers the default-language text.
package kd.bos.dataentity.resource;

public class ResManager {

    public static String getLocaleString(String text, String key, String project) {
        return text;
    }
}
