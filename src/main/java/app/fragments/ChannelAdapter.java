/*
 * Supplies one button row per Channel to a ListView, labelled with the channel's name. Rows are
 * reused: a row is inflated only when the list passes no convertView, and its button is cached in
 * a ViewHolder tag so later binds skip findViewById.
 */
package app.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.pelviVio.freeAlltvchannels.R;

import java.util.ArrayList;

public class ChannelAdapter extends BaseAdapter {

    public ArrayList<Channel> items = null;
    public LayoutInflater inflater;
    public Context context;

    public static class ViewHolder {
        public Button button;
    }

    public ChannelAdapter(ArrayList<Channel> items, Context context)
    {
        this.items = items;
        this.context = context;
    }
    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public Object getItem(int position) {
        // Returns the position, not the Channel; AllTvFragment indexes its own channels list
        // instead.
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.kritine_gitemnew, null);

            holder = new ViewHolder();
            holder.button = convertView.findViewById(R.id.btal);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The label is set on every call, for new and reused rows alike, so a recycled row never
        // keeps an old name.
        holder.button.setText(items.get(position).name);
        return convertView;
    }
}
