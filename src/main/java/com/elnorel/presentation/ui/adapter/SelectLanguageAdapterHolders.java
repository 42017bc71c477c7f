/*
 * Holds the view of one language row. Its single TextView is looked up once per inflated row, then
 * reused each time RecyclerView rebinds the holder to another position.
 */
package com.elnorel.presentation.ui.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnorel.presentation.R;

public class SelectLanguageAdapterHolders {

  private SelectLanguageAdapterHolders() {}

  @SuppressLint("ResourceType")
  public static class LanguageViewHolder extends RecyclerView.ViewHolder{

    public TextView itemLanguageName;

    public LanguageViewHolder(View view) {
      super(view);
      itemLanguageName=(TextView) view.findViewById(R.id.item_language_name);
    }
  }

}
