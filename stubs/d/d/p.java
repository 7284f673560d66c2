package d.d;

/**
 * Stand-in for the Facebook SDK's server request under this build's name: e is the
 * callback that gets its response.
 */
public class p {

    public interface e {
        void a(s response);
    }
}
