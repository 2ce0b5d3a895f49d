/*
 * Stand-in for RongCloud IMKit's GroupUserInfo (the IM service can't be had): a member's nickname
 * in a group, as plain data.
 */
package io.rong.imkit.model;

public class GroupUserInfo {

    private final String groupId;
    private final String userId;
    private final String nickname;

    public GroupUserInfo(String groupId, String userId, String nickname) {
        this.groupId = groupId;
        this.userId = userId;
        this.nickname = nickname;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getUserId() {
        return userId;
    }
}
