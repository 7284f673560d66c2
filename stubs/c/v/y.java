package c.v;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's report store under this build's name: stored error
 * reports, one JSON file each, in a folder under the app's cache dir.
 */
public class y {

    public static File reports() {
        return new File(System.getProperty("java.io.tmpdir"), "error_reports");
    }

    /** Reads the report of that file name; null when it is missing or not JSON, deleted then if asked. */
    public static JSONObject b(String fileName, boolean deleteOnException) {
        File file = new File(reports(), fileName);
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            if (deleteOnException) {
                file.delete();
            }
            return null;
        }
    }

    /** Deletes the report of that file name. */
    public static boolean b(String fileName) {
        return new File(reports(), fileName).delete();
    }
}
