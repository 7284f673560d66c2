/*
 * Inflates a layout whose root is a WebView, loads the address url() returns and hands the WebView
 * back; StreamFragment overrides url() to load its "urls" argument instead.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.pelviVio.freeAlltvchannels.R;

/**
 * Shows the satellite info page that the config names.
 */
public class WebViewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = (WebView) inflater.inflate(R.layout.kritine_web, container, false);
        webView.loadUrl(url());
        return webView;
    }

    public String url() {
        return AdConfig.satInfos;
    }
}
