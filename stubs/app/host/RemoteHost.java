package app.host;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

/**
 * Stand-in for the remote host of the app's config and feeds: it answers the app's http and https
 * requests with the files of a folder, stubs/host/ unless the system property remote.host.dir
 * names another. A file is found by the request's last path segment; a request for no file of the
 * folder gets its config.json.
 */
public class RemoteHost extends URLStreamHandler implements URLStreamHandlerFactory {

    /** Routes this JVM's http and https requests here; a JVM takes it once. */
    public static void install() {
        if (System.getProperty("remote.host.installed") == null) {
            System.setProperty("remote.host.installed", "yes");
            URL.setURLStreamHandlerFactory(new RemoteHost());
        }
    }

    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        return protocol.equals("http") || protocol.equals("https") ? this : null;
    }

    @Override
    protected URLConnection openConnection(URL url) {
        return new HttpURLConnection(url) {
            @Override
            public InputStream getInputStream() throws FileNotFoundException {
                File folder = new File(System.getProperty("remote.host.dir", "stubs/host"));
                File file = new File(folder, new File(url.getPath()).getName());
                if (!file.isFile()) {
                    file = new File(folder, "config.json");
                }
                return new FileInputStream(file);
            }

            @Override
            public void connect() {
            }

            @Override
            public void disconnect() {
            }

            @Override
            public boolean usingProxy() {
                return false;
            }
        };
    }
}
