/*
 * RecyclerView list of user groups with a single row type. The annotated-adapter delegator builds
 * the rows and calls bindViewHolder. A tap on a row reports a group id and a theme id through
 * OnUserGroupSetCallback. A group with a PIN uses onUserGroupSetWithPin, a row named "None"
 * reports (0, 0), and a missing default theme is sent as 0.
 */
package com.elnorel.presentation.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.elnorel.domain.entity.UserGroup;
import com.elnorel.presentation.R;

import java.util.List;

import timber.log.Timber;

public class UserGroupListAdapter extends SupportAnnotatedAdapter implements UserGroupListAdapterBinder {

    private List<UserGroup> listUserGroup;
    @ViewType(
            layout = R.layout.user_group_item,
            views = {
                    @ViewField(id = R.id.text_name, name = "text", type = TextView.class)
            }
    )
    public final int item = 0;
    private Context context;

    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    public OnUserGroupSetCallback onUserGroupSetCallback;

    public interface OnUserGroupSetCallback {
        void onUserGroupSet(int id, int themeId);
        void onUserGroupSetWithPin(int id, int themeId);
    }

    public void setOnUserGroupSetCallback(OnUserGroupSetCallback callback) {
        this.onUserGroupSetCallback = callback;
    }

    public UserGroupListAdapter(Context context, List<UserGroup> list) {
        super(context);
        this.context = context;
        listUserGroup = list;
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return listUserGroup.size();
    }

    @Override
    public int getItemViewType(int position) {
        return item;
    }

    @Override
    public void bindViewHolder(UserGroupListAdapterHolders.ItemViewHolder vh, int position) {
        vh.text.setText(listUserGroup.get(position).getName());
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exact, case-sensitive name "None" reports id 0 and theme 0, without checking
                // the PIN.
                if (listUserGroup.get(position).getName().equals("None")) {
                    onUserGroupSetCallback.onUserGroupSet(0, 0);

                } else {
                    Timber.i("Has Pin: " + listUserGroup.get(position).getHasPin());
                    // Any non-zero getHasPin value counts as having a PIN. For example, group id 7
                    // with hasPin 1 and no default theme leads to onUserGroupSetWithPin(7, 0).
                    if (listUserGroup.get(position).getHasPin() != 0) {
                        if (listUserGroup.get(position).getDefaultTheme() != null) {
                            onUserGroupSetCallback.onUserGroupSetWithPin(listUserGroup.get(position).getId(), listUserGroup.get(position).getDefaultTheme());
                        } else {
                            onUserGroupSetCallback.onUserGroupSetWithPin(listUserGroup.get(position).getId(), 0);
                        }
                    } else {
                        // Groups without a PIN get the same default-theme handling as those with
                        // one, but use onUserGroupSet.
                        if (listUserGroup.get(position).getDefaultTheme() != null) {
                            onUserGroupSetCallback.onUserGroupSet(listUserGroup.get(position).getId(), listUserGroup.get(position).getDefaultTheme());
                        } else {
                            onUserGroupSetCallback.onUserGroupSet(listUserGroup.get(position).getId(), 0);
                        }
                    }
                }
            }
        });
    }
}
