package c.b.p;

/**
 * Stand-in for AndroidX's app-compat drawable manager under this build's name: b is the switch
 * for vector drawables from resources.
 */
public class c1 {

    public static boolean b;
}
