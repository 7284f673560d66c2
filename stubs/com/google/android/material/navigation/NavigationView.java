package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;

/**
 * Stand-in for Material's NavigationView: the items of the menu named by its app:menu attribute,
 * one row each, and a tap on a row hands its item to the listener.
 */
public class NavigationView extends ListView {

    /** The listener for a tapped item. */
    public interface b_2 {
        boolean a(MenuItem item);
    }

    public final Menu menu;
    public b_2 listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0), menu);
        ArrayAdapter<MenuItem> rows = new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1);
        for (int n = 0; n < menu.size(); n++) {
            rows.add(menu.getItem(n));
        }
        setAdapter(rows);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                b(position);
                if (listener != null) {
                    listener.a(menu.getItem(position));
                }
            }
        });
    }

    public void setNavigationItemSelectedListener(b_2 listener) {
        this.listener = listener;
    }

    /** Checks the item at that index. */
    public void b(int index) {
        menu.getItem(index).setCheckable(true).setChecked(true);
        setItemChecked(index, true);
    }
}
