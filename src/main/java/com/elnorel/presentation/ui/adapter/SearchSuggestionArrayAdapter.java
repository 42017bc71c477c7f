/*
 * ArrayAdapter of suggestion strings whose replace method swaps out the first entry and refreshes
 * any attached view.
 */
package com.elnorel.presentation.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

@Deprecated
public class SearchSuggestionArrayAdapter extends ArrayAdapter<String> {

    private List<String> suggestions;

    public SearchSuggestionArrayAdapter(Context context, int resource, List<String> suggestions) {
        super(context, resource, suggestions);
        this.suggestions = suggestions;
    }

    /**
     * Writes into the list given to the constructor; an empty list throws
     * IndexOutOfBoundsException, and a list that does not support set throws
     * UnsupportedOperationException.
     */
    public void replace(String string){
        suggestions.set(0,string);
        this.notifyDataSetChanged();
    }
}
