/*
 * Returns the delegator for a given annotated RecyclerView adapter by checking the adapter's
 * runtime class name against a fixed list and constructing the matching delegator. A new delegator
 * object is created on every call and nothing is cached. Any name not in the list ends in a
 * RuntimeException.
 */
package com.hannesdorfmann.annotatedadapter;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerDelegators;
import com.elnorel.presentation.ui.adapter.FriendsListAdapterAdapterDelegator;
import com.elnorel.presentation.ui.adapter.RankingListAdapterAdapterDelegator;
import com.elnorel.presentation.ui.adapter.ReviewPageAdapterAdapterDelegator;
import com.elnorel.presentation.ui.adapter.SelectLanguageAdapterAdapterDelegator;
import com.elnorel.presentation.ui.adapter.SettingsAdapterAdapterDelegator;
import com.elnorel.presentation.ui.adapter.ThemesListAdapterAdapterDelegator;
import com.elnorel.presentation.ui.adapter.TopicAdapterAdapterDelegator;
import com.elnorel.presentation.ui.adapter.UserGroupListAdapterAdapterDelegator;

/**
 * Maps each annotated adapter class to its delegator by canonical class name.
 */
public class AutoSupportDelegators implements SupportRecyclerDelegators {
  @Override public SupportRecyclerAdapterDelegator getDelegator(SupportAnnotatedAdapter adapter) {
    // Matching uses the exact runtime class, so a subclass of a listed adapter has a different
    // canonical name and is not found. An anonymous class has no canonical name, so the equals
    // calls below would throw NullPointerException on the null.
    String adapterName = adapter.getClass().getCanonicalName();
    // The names are string literals, so renaming or moving an adapter class without updating this
    // list sends that adapter to the exception at the end.
    if (adapterName.equals("com.elnorel.presentation.ui.adapter.FriendsListAdapter")) {
      return new FriendsListAdapterAdapterDelegator();
    }
    if (adapterName.equals("com.elnorel.presentation.ui.adapter.RankingListAdapter")) {
      return new RankingListAdapterAdapterDelegator();
    }
    if (adapterName.equals("com.elnorel.presentation.ui.adapter.ReviewPageAdapter")) {
      return new ReviewPageAdapterAdapterDelegator();
    }
    if (adapterName.equals("com.elnorel.presentation.ui.adapter.SelectLanguageAdapter")) {
      return new SelectLanguageAdapterAdapterDelegator();
    }
    if (adapterName.equals("com.elnorel.presentation.ui.adapter.SettingsAdapter")) {
      return new SettingsAdapterAdapterDelegator();
    }
    if (adapterName.equals("com.elnorel.presentation.ui.adapter.ThemesListAdapter")) {
      return new ThemesListAdapterAdapterDelegator();
    }
    if (adapterName.equals("com.elnorel.presentation.ui.adapter.TopicAdapter")) {
      return new TopicAdapterAdapterDelegator();
    }
    if (adapterName.equals("com.elnorel.presentation.ui.adapter.UserGroupListAdapter")) {
      return new UserGroupListAdapterAdapterDelegator();
    }
    // The message uses the adapter's toString(), not its class name.
    throw new RuntimeException("Could not find adapter delegate for " + adapter);
  }
}
