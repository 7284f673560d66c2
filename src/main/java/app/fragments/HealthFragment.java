/*
 * Downloads an XML feed and shows the url text of its first entry in a text view. onCreateView
 * starts LoadTask and then shows a progress dialog that a Handler dismisses after five seconds,
 * whatever the task's state; onDestroy dismisses it too. LoadTask parses AdConfig.healthFeedUrl
 * with XmlChannelHandler in the background, then fills the text view or shows a toast on the main
 * thread. In onResume the root view catches the back key and passes a new HomeFragment to q, with
 * no rating prompt.
 */
package app.fragments;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import c.l.a.q;

import com.pelviVio.freeAlltvchannels.R;

import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class HealthFragment extends Fragment {

    public TextView textView;
    public String result;
    /**
     * Written by the background thread and read in onPostExecute.
     */
    public XmlChannelHandler xmlHandler;
    public ProgressDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kritine_dailyhealth, container, false);
        textView=view.findViewById(R.id.texthealth);

        // The task starts before the dialog appears. onPostExecute never touches the dialog, so
        // the two run on their own, and the text can appear while the dialog is still up.
        LoadTask loadTask = new LoadTask();
        loadTask.execute();

        final ProgressDialog dialog = ProgressDialog.show(getActivity(), "",
                "Loading....", true);
        // Kept in a field so onDestroy can dismiss it if the fragment goes before the timer fires.
        loadingDialog = dialog;
        dialog.show();
        // Neither a touch outside nor the back key closes it; only the timer or onDestroy does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        final Handler handler = new Handler();
        // The 5000 ms delay is fixed and not tied to the download, so a slow feed can finish after
        // the dialog is gone.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 5000);

        return view;
    }
    public class LoadTask extends AsyncTask<Void,Void,String>{
        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }
        @Override
        public String doInBackground(Void... voids) {

            try{
                // A fresh parser and handler are made on each run.
                SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
                SAXParser saxParser = saxParserFactory.newSAXParser();
                XMLReader xr = saxParser.getXMLReader();
                // external entities of the downloaded XML are not resolved
                xr.setEntityResolver(new EntityResolver() {
                    @Override
                    public InputSource resolveEntity(String publicId, String systemId) {
                        return new InputSource(new StringReader(""));
                    }
                });

                URL sourceUrl = new URL(AdConfig.healthFeedUrl);
                xmlHandler=new XmlChannelHandler();
                xr.setContentHandler(xmlHandler);
                // Parsing runs on the background thread. Any failure is only logged and can leave
                // xmlHandler null or partly filled.
                try (InputStream stream = sourceUrl.openStream()) {
                    xr.parse(new InputSource(stream));
                }
            }
            catch(Exception e){
                e.printStackTrace();
            }
            // The result is always null; onPostExecute reads the xmlHandler field instead.
            return null;
        }
        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // This throws when parsing failed or the feed held no Table element; the catch
                // then leaves the text view as it was and tells the user.
                result=xmlHandler.getChannels().get(0).getUrl().toString();
                // Only reached when the lookup above succeeds.
                textView.setText(result);
            }
            catch (Exception e){
                e.printStackTrace();
                Toast.makeText(getActivity(),"Please check internet connection",Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy, so the dialog is closed even when the timer has not
        // fired yet.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();  // Always call the superclass method first

        // Focus in touch mode lets the root view receive the back key events handled below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Only the ACTION_UP of BACK is handled. Returning true consumes it; the
                // ACTION_DOWN returns false and passes on.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK)
                {
                    Fragment fragment = new HomeFragment();
                    q transaction = getActivity().e().a();
                    transaction.a(R.id.frame_container, fragment);
                    transaction.a("tag");
                    transaction.a();
                    return true;
                }
                return false;
            }
        } );
    }
}
