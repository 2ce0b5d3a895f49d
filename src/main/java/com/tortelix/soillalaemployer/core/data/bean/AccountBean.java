/*
 * A serializable holder for one list of UserInfo2 entries, read and replaced whole.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import com.lorvinix.event.UserInfo2;

import java.io.Serializable;
import java.util.List;

/*账户*/
public class AccountBean implements Serializable{
    private List<UserInfo2> list;

    public List<UserInfo2> getList() {
        return list;
    }

    public void setList(List<UserInfo2> list) {
        this.list = list;
    }
}
