package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 违约金明细：finance/jxcTradeTenantry/getTradeTenantryPenaltyDetail
 */
public class LiquidatedDamagesDetailBean extends BaseBean {
}
