package app.fragments;

/**
 * Shows the stream page given as its "urls" argument.
 */
public class StreamFragment extends WebViewFragment {

    @Override
    public String url() {
        return getArguments().getString("urls");
    }
}
