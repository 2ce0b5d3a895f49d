/*
 * Stand-in for RongCloud IMKit's ConversationListFragment (the IM kit's own screens are not
 * rebuilt): a plain support Fragment that keeps the list URI it is given.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.support.v4.app.Fragment;

public class ConversationListFragment extends Fragment {

    private Uri uri;

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
