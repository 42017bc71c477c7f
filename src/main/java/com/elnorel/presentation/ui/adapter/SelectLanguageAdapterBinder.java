/*
 * Contract the delegator uses to hand each language row back to the adapter for binding.
 */
package com.elnorel.presentation.ui.adapter;

public interface SelectLanguageAdapterBinder{

  void bindViewHolder(
      SelectLanguageAdapterHolders.LanguageViewHolder vh, int position);
}
