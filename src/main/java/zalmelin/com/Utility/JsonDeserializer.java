/*
 * Wraps one shared static Gson instance so callers can turn JSON text into a given class and turn
 * objects back into JSON.
 */
package zalmelin.com.Utility;

import com.google.gson.Gson;

public class JsonDeserializer {

    private static Gson gson = new Gson();

    public static <T> T deserializeJson(String s, Class<T> targetClass) {
        return gson.fromJson(s, targetClass);
    }

    public static String serializeJson(Object object) {
        return gson.toJson(object);
    }
}
