/*
 * Hot evaluation words as a plain string list under data, which is null when the source has none.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 评价热词：order/jxcScore/queryScoreFireWord
 */
public class QueryScoreFireWordBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
