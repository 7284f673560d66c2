package c.b.k;

import c.b.p.c1;

/**
 * Stand-in for AndroidX's app-compat delegate under this build's name.
 */
public class p {

    /** Switches vector drawables from resources on or off. */
    public static void a(boolean enabled) {
        c1.b = enabled;
    }
}
