package d.d;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's server response under this build's name: b is its JSON
 * body, c its error, null on success.
 */
public class s {

    public final JSONObject b;
    public final String c;

    public s(JSONObject body, String error) {
        b = body;
        c = error;
    }
}
