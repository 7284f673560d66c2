/*
 * Shows a list of channels read from a remote XML feed and opens the one the user taps.
 * onCreateView counts the device as online when any network is connected or connecting. When
 * online it keeps the activity as context, finds the list and starts LoadChannelsTask; otherwise
 * it prepares a message whose click handler is ExitClickListener. LoadChannelsTask parses the feed
 * at AdConfig.channelsFeedUrl with XmlChannelHandler off the main thread, then fills the list
 * through ChannelAdapter and sets the channels field that item clicks index into. onResume makes
 * the root view catch the back key, which may raise a rating prompt from RateUtils state and then
 * passes a new HomeFragment to q.
 */
package app.fragments;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;

import app.ratedialog.CancelListener;
import app.ratedialog.DismissListener;
import app.ratedialog.MarketClickListener;
import app.ratedialog.NegativeClickListener;
import app.ratedialog.NeutralClickListener;
import app.ratedialog.RateResources;
import app.ratedialog.RateUtils;

import c.b.k.m;
import c.b.k.p;
import c.l.a.q;

import com.pelviVio.freeAlltvchannels.Kritine_MainActivity_KK;
import com.pelviVio.freeAlltvchannels.R;

import java.io.InputStream;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class AllTvFragment extends Fragment {

    public ListView listView;
    public Context context;
    /**
     * Created in doInBackground and read in onPostExecute; it stays null if setup fails before it
     * is assigned, and onPostExecute's catch covers that case.
     */
    public XmlChannelHandler xmlHandler;
    /**
     * Shown in onPreExecute and dismissed in onPostExecute or onDestroy; it stays null when the
     * fragment was never online.
     */
    public ProgressDialog progressDialog;
    /**
     * Set in onPostExecute from xmlHandler. The click listener indexes it by list position, which
     * lines up because ChannelAdapter shows this same list in the same order.
     */
    public ArrayList<Channel> channels;
    /**
     * Only assigned on the offline path; the rating prompt and the pagex.html prompt use their own
     * local builders.
     */
    public m.a_2 dialogBuilder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kritine_lgv, container, false);

        p.a(true);
        //Isconnecting internet
        boolean isConnected=false;
        // A missing ConnectivityManager or a null info array leaves isConnected false, so the
        // offline message is shown.
        ConnectivityManager connectivity = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivity!=null){
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if(info!=null)
                for (int i = 0;i<info.length;i++){
                    if(info[i].getState()== NetworkInfo.State.CONNECTED || info[i]
                            .getState() == NetworkInfo.State.CONNECTING){
                        isConnected=true;
                        break;
                    }
                }
        }
        if(isConnected) {
            // context must be set before execute(), because onPreExecute builds the ProgressDialog
            // from it.
            this.context = getActivity();
            listView = view.findViewById(R.id.lstvi);
            new LoadChannelsTask().execute();
        } else {
            // On the offline path listView stays null, so no click listener is attached below.
            // ExitClickListener cancels the dialog and finishes the host activity when clicked.
            dialogBuilder = new m.a_2(getActivity());
            AlertController.b_2 params = dialogBuilder.a;
            params.r = false;
            params.h ="Please check your internet connection once and restart the app";
            params.l = "OK";
            params.n = new ExitClickListener(AllTvFragment.this);
            dialogBuilder.b();
        }

        // the list is only looked up when online
        if (listView != null) listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes channels directly because ChannelAdapter.getItem returns
                // only the position. Clicks can only come after the adapter was set, and channels
                // is assigned just before that.
                String url = channels.get(position).url.toString();

                // URLs starting with either of these two web prefixes go to whatever app handles
                // ACTION_VIEW for them.
                if(url.startsWith("https://play") || url.startsWith("https://www.facebook")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
                else if(url.startsWith("mailto:")) {
                    // Only the mailto: prefix is tested; the clicked URL itself is not passed on,
                    // and the recipient, empty subject and empty body are fixed here.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setType("message/rfc822");
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"contact@example.com"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    try {
                        // The chooser throws ActivityNotFoundException when no app can take the
                        // intent, and that becomes a short toast instead of a crash.
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(getActivity(), "There are no email clients installed.",Toast.LENGTH_SHORT).show();
                    }

                }
                else if(url.endsWith("pagex.html")) {

                    // This local builder shadows the dialogBuilder field. The Yes listener opens
                    // the URL inside StreamFragment, and the No listener only cancels the dialog.
                    m.a_2 dialogBuilder = new m.a_2(getActivity());
                    AlertController.b_2 params = dialogBuilder.a;
                    params.h = "The link will open outside the app,press yes for all tv channels list.";
                    params.r = false;

                    DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Bundle bundle = new Bundle();
                            // The key "urls" is the same one the last branch puts into the
                            // activity's extras.
                            bundle.putString("urls",url);
                            Fragment fragment = new StreamFragment();
                            fragment.setArguments(bundle);
                            q transaction = getActivity().e().a();
                            transaction.a(R.id.frame_container, fragment) ;
                            transaction.a("tag");
                            transaction.a();

                        }


                    };

                    params.i = "Yes";
                    params.k = yesListener;

                    DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    };

                    params.l = "No";
                    params.n= noListener;

                    m alertDialog = dialogBuilder.a();
                    alertDialog.show();


                }

                else {
                    // Any other URL goes to Kritine_MainActivity_KK under the extra "urls". The
                    // empty-string concatenation leaves a non-null url unchanged.
                    Bundle bundle = new Bundle();
                    bundle.putString("urls",""+url);
                    Intent intent = new Intent(getActivity(),Kritine_MainActivity_KK.class);
                    intent.putExtras(bundle);
                    startActivity(intent);


                }

            }
        });
        return view;

    }

    public class LoadChannelsTask extends AsyncTask<Void,Void,String>{

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Built from the context field, which onCreateView sets before execute().
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }
        @Override
        public String doInBackground(Void... voids) {

            try {
                // A new parser and a new handler are made on each run, so no list from an earlier
                // load is reused.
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
                // Try-with-resources closes the stream even when parse throws. Every exception is
                // only printed, so a failed load still reaches onPostExecute.
                URL sourceUrl = new URL(AdConfig.channelsFeedUrl);
                xmlHandler = new XmlChannelHandler();
                xr.setContentHandler(xmlHandler);
                try (InputStream stream = sourceUrl.openStream()) {
                    xr.parse(new InputSource(stream));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The return value is unused; onPostExecute reads xmlHandler instead.
            return null;
        }
        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // Dismissed before the adapter work, so a failure below does not leave the spinner up.
            progressDialog.dismiss();
            try {
                // If the handler was never created this throws NullPointerException, and the catch
                // turns it into the connection toast.
                channels = xmlHandler.getChannels();
                listView.setAdapter(new ChannelAdapter(channels, getActivity()));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getActivity(),"Please check internet connection",Toast.LENGTH_LONG).show();

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the offline path, where the task never ran.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    @Override
    public void onResume() {
        super.onResume();  // Always call the superclass method first

        // Focus in touch mode lets the root view receive key events, so the listener below sees
        // the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Only the ACTION_UP of BACK is handled; the matching ACTION_DOWN returns false
                // and passes on.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK)
                {
                    // loadState refreshes the static RateUtils fields that are read right after.
                    RateUtils.loadState(getActivity());
                    c.l.a.d_2 context = getActivity();

                    Date firstLaunch=RateUtils.installDate;
                    int launchCount=RateUtils.launchTimes;
                    Date lastPromptDate=RateUtils.askLaterDate;
                    boolean dontShow=RateUtils.optOut;
                    boolean showRequest = false;

                    // With no opt-out, the prompt is due either when launchCount has reached
                    // config.criteriaLaunchTimes, or below that count when both the install date
                    // and the last ask-later date are at least criteriaInstallDays days old.
                    // Example: for 10 days the threshold is 864,000,000 ms; installed 12 days ago
                    // but asked later 3 days ago gives no prompt.
                    if(!dontShow){
                        if(launchCount<RateUtils.config.criteriaLaunchTimes){
                            long threshold = TimeUnit.DAYS.toMillis(RateUtils.config.criteriaInstallDays); // msec
                            if(new Date().getTime() - firstLaunch.getTime() >= threshold && new Date().getTime() - lastPromptDate.getTime() >= threshold){
                                showRequest =  true;
                            }
                        }else{
                            // Once the launch count is reached, the dates are not checked at all.
                            showRequest =  true;
                        }
                    }

                    if (showRequest) {

                        m.a_2 builder = new m.a_2(context);
                        WeakReference<m> dialogRef = RateUtils.dialogRef;
                        // A prompt is built only when no earlier one is still reachable through
                        // the weak reference, so repeated back presses do not stack prompts;
                        // DismissListener clears that reference.
                        if (dialogRef == null || dialogRef.get() == null) {

                            // A config resource id of 0 means unset and falls back to the
                            // RateResources default.
                            int title = RateUtils.Config.titleResId(RateUtils.config) != 0 ? RateUtils.Config.titleResId(RateUtils.config) : RateResources.rta_dialog_title;
                            int message = RateUtils.Config.messageResId(RateUtils.config) != 0 ? RateUtils.Config.messageResId(RateUtils.config) : RateResources.rta_dialog_message;

                            int cancel = RateUtils.Config.cancelButtonResId(RateUtils.config) != 0 ? RateUtils.Config.cancelButtonResId(RateUtils.config) : RateResources.rta_dialog_cancel;
                            int no = RateUtils.Config.noButtonResId(RateUtils.config) != 0 ? RateUtils.Config.noButtonResId(RateUtils.config) : RateResources.rta_dialog_no;
                            int ok = RateUtils.Config.yesButtonResId(RateUtils.config) != 0 ? RateUtils.Config.yesButtonResId(RateUtils.config) : RateResources.rta_dialog_ok;

                            AlertController.b_2 params = builder.a;
                            params.f = params.a.getText(title);
                            params.h = params.a.getText(message);

                            params.r = RateUtils.config.cancelable;

                            params.i = params.a.getText(ok);
                            // The ok text goes with MarketClickListener, the cancel text with
                            // NeutralClickListener, and the no text with NegativeClickListener.
                            params.k = new MarketClickListener(context);

                            params.o = params.a.getText(cancel);
                            params.q = new NeutralClickListener(context);

                            params.l = params.a.getText(no);
                            params.n = new NegativeClickListener(context);

                            // CancelListener does the same RateUtils updates as the neutral
                            // button. DismissListener runs on any close and empties dialogRef.
                            params.s = new CancelListener(context);
                            params.t = new DismissListener();

                            m dialog = builder.b();

                            // Held weakly so this static field does not keep a closed dialog or
                            // its activity alive.
                            RateUtils.dialogRef = new WeakReference<m>(dialog);
                        }
                    }

                    // A new HomeFragment is passed with frame_container to q whether or not the
                    // prompt was raised. Returning true consumes the back key.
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
