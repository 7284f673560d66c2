/*
 * On a response whose c is null and whose b holds "success" true, passes each listed a_2 record's
 * file name to y.b; a JSONException from that check is ignored.
 */
package com.facebook.internal.f0.f;

import c.v.y;

import d.d.p;
import d.d.s;

import java.util.ArrayList;

import org.json.JSONException;

public final class c_2 implements p.e {
    public final ArrayList a;

    public c_2(ArrayList reports) {
        this.a = reports;
    }

    @Override
    public void a(s response) {
        try {
            if ((response.c == null) && response.b.getBoolean("success")) {
                for (int i = 0; a.size() > i; i++) {
                    y.b(((a_2) a.get(i)).a);
                }
            }
        } catch (JSONException e) {
        }
    }
}
