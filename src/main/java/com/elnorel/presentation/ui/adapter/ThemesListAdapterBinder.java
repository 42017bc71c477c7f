/*
 * Contract the delegator uses to hand each theme row back to the adapter for binding.
 */
package com.elnorel.presentation.ui.adapter;

public interface ThemesListAdapterBinder{

  void bindViewHolder(ThemesListAdapterHolders.ThemeItemViewHolder vh,
      int position);
}
