package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 信用总分：user/jxcCreditScoreScored/queryTotalScoreByUserId
 */
public class TotalCreditPoint extends BaseBean {
}
