/*
 * Holds one feed entry: a display name and a URL string.
 */
package app.fragments;

public class Channel {
    public String name;
    public String url;
    public String getUrl() {
        return this.url;
    }
    public void setUrl(String url) {
    }
}
