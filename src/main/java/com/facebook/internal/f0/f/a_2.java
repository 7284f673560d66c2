/*
 * Reads an error record named by a file: the file's name is kept in a and passed to y.b, and when
 * that yields a JSON object its "timestamp" and "error_message" fill c_4 and b. a() is true only
 * when both are set, and toString rebuilds the same two-field JSON.
 */
package com.facebook.internal.f0.f;

import c.v.y;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 {
    public String a;
    public Long c_4;
    public String b;

    public a_2(File file) {
        this.a = file.getName();
        JSONObject json = y.b(a, true);
        if (json != null) {
            this.c_4 = json.optLong("timestamp", 0L);
            this.b = json.optString("error_message", null);
        }
    }

    public boolean a() {
        // Once JSON was read, c_4 is never null because a missing timestamp becomes 0, so the
        // result then rests on error_message alone.
        return b != null && c_4 != null;
    }

    @Override
    public String toString() {
        JSONObject errorJson = new JSONObject();
        try {
            if (c_4 != null) {
                errorJson.put("timestamp", c_4);
            }
            errorJson.put("error_message", b);
        } catch (JSONException e) {
            errorJson = null;
        }

        if (errorJson == null) {
            return null;
        }

        return errorJson.toString();
    }
}
