/*
 * Stand-in for RongCloud CallKit's RongCallKit (the call service can't be had): only the group
 * member callback the code passes around.
 */
package io.rong.callkit;

import java.util.ArrayList;

public class RongCallKit {

    private RongCallKit() {
    }

    public interface OnGroupMembersResult {
        void onGotMemberList(ArrayList<String> userIds);
    }
}
