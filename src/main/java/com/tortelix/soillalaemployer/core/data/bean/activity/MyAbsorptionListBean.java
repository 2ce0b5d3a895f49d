/*
 * Defines one site summary with a name, an address, an open flag and two ticket counts.
 */
package com.tortelix.soillalaemployer.core.data.bean.activity;

import com.tortelix.soillalaemployer.core.data.bean.BaseBean;

/**
 * 我的消纳场：order/jxcSite/mySiteList
 */
public class MyAbsorptionListBean extends BaseBean {

    public static class DataBean {

        public static class MySiteListDataBean {

            private String siteName;
            private String siteAddress;
            /**
             * These three are primitive ints, so each reads 0 when the response omits it; a value
             * of 0 and an absent value cannot be told apart.
             */
            private int openFlag;
            private int goodSoilTicket;
            private int badSoilTicket;

            public String getSiteName() {
                return siteName;
            }

            public String getSiteAddress() {
                return siteAddress;
            }

            public int getOpenFlag() {
                return openFlag;
            }

            public int getGoodSoilTicket() {
                return goodSoilTicket;
            }

            public int getBadSoilTicket() {
                return badSoilTicket;
            }
        }
    }
}
