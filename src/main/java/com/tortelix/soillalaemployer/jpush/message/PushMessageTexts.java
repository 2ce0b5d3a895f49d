/*
 * Turns integer push codes into display strings, with each lookup also sent to ViewUtils3.logDebug
 * before it returns. messageTypeName covers the broad categories 1 to 6. pushEventName covers the
 * specific events 101 to 190. fallbackMessage builds a generic string from any code. The three
 * static methods share no state and can be called in any order. Unmatched codes give a fixed
 * unknown-type string rather than null, so callers always get text back.
 */
package com.tortelix.soillalaemployer.jpush.message;

import com.tortelix.soillalaemployer.util.ViewUtils3;

/**
 * Maps push message type codes to their display text and logs the lookup.
 */
public class PushMessageTexts {

    /**
     * Returns the category label for codes 1 through 6 and the shared unknown-type text for
     * anything else, including 0, negatives and event codes such as 101. It logs under the tag
     * "msg_type1" and returns the same string it logged.
     */
    public static String messageTypeName(int messageType) {
     // Each switch branch assigns name exactly once and then breaks, so name is definitely
     // assigned when the log line reads it.
     String name;
        switch (messageType) {
            case 1:
                name = "系统公告";
                break;
            case 2:
                name = "注册登录";
                break;
            case 3:
                name = "认证审核";
                break;
            case 4:
                name = "订单消息";
                break;
            case 5:
                name = "账户信息(金额相关)";
                break;
            case 6:
                name = "平台消息(客户端不应该接收到)";
                break;
            // Catches every code outside 1 to 6. For example, messageTypeName(7) returns the
            // unknown-type text and logs "7: " followed by that text.
            default:
                name = "未知消息类型";
                break;
        }
        // The log text uses a colon then a space, as in "4: ..."; the other two methods put the
        // space before the colon.
        ViewUtils3.logDebug("msg_type1",messageType + ": " + name);
        return name;
    }

    /**
     * Returns the event label for codes 101 through 190, which are contiguous with no gaps, and
     * the unknown-type text otherwise. It does not delegate to messageTypeName, so a category code
     * such as 3 passed here falls to the default branch.
     */
    public static String pushEventName(int messageType) {
        String name;
        // Labels are not unique across codes, so text cannot be mapped back to a code. For
        // example, 155, 156, 160, 161 and 165 all return the same order-notice text.
        switch (messageType) {
            case 101:
                name = "注册成功消息" ;
                break;
            case 102:
                name = "接单推送";
                break;
            case 103:
                name = "车主取消通知";
                break;
            case 104:
                name = "订单开始提醒";
                break;
            case 105:
                name = "子账号接单成功";
                break;
            case 106:
                name = "注册成功后完善资料通知";
                break;
            case 107:
                name = "实名认证提醒";
                break;
            case 108:
                name = "车主子账号提前离场";
                break;
            case 109:
                name = "车主子账号申请请假";
                break;
            case 110:
                name = "车主接单成功";
                break;
            case 111:
                name = "雇主停工提醒车主";
                break;
            case 112:
                name = "雇主停工提醒子账号";
                break;
            case 113:
                name = "雇主提前完工提醒车主";
                break;
            case 114:
                name = "雇主提前完工提醒子账号";
                break;
            case 115:
                name = "雇主解雇机械提醒车主";
                break;
            case 116:
                name = "雇主解雇机械提醒子账号";
                break;
            case 117:
                name = "雇主取消订单提醒车主";
                break;
            case 118:
                name = "雇主取消订单提醒子账号";
                break;
            case 119:
                name = "车主拒绝/解雇司机";
                break;
            case 120:
                name = "临时司机接单成功";
                break;
            case 121:
                name = "雇主审核拒绝通知";
                break;
            case 122:
                name = "雇主审核通过通知";
                break;
            case 123:
                name = "车主审核拒绝通知";
                break;
            case 124:
                name = "车主审核通过通知";
                break;
            case 125:
                name = "车主机械审核拒绝通知";
                break;
            case 126:
                name = "车主机械审核通过通知";
                break;
            case 127:
                name = "派单成功";
                break;
            case 128:
                name = "司机审核拒绝通知";
                break;
            case 129:
                name = "司机审核通过通知";
                break;
            case 130:
                name = "提醒雇主是否继续要车";
                break;
            case 131:
                name = "订单开始前12小时通知雇主";
                break;
            case 132:
                name = "订单开始前12小时通知车主";
                break;
            case 133:
                name = "订单开始前12小时通知子账号";
                break;
            case 134:
                name = "平台发布公告";
                break;
            case 135:
                name = "日结订单催付款通知";
                break;
            case 136:
                name = "周结订单催付款通知";
                break;
            case 137:
                name = "听单消息";
                break;
            case 138:
                name = "提现消息";
                break;
            case 139:
                name = "车主拒绝司机";
                break;
            case 140:
                name = "解雇长期司机";
                break;
            case 141:
                name = "第一次催款通知";
                break;
            case 142:
                name = "第二次催款通知";
                break;
            case 143:
                name = "订单开始";
                break;
            case 144:
                name = "工作台刷新";
                break;
            case 145:
                name = "消纳场退卡";
                break;
            case 146:
                name = "更换消纳场";
                break;
            case 147:
                name = "定向派单推送给车主";
                // Codes 183 and 184 return identical text, so callers that need to tell them apart
                // must keep the numeric code.
                break;
            case 148:
                name = "您的用车订单正在进行中";
                break;
            case 149:
                name = "车主已接单";
                // Codes 189 and 190 also share one label; only the numeric code separates them.
                break;
            case 150:
                name = "用车订单通知";
                break;
            case 151:
                name = "您的用车订单已完结";
                break;
            case 152:
                name = "消纳券发放";
                break;
            case 153:
                name = "注册成功消息";
                break;
            case 154:
                name = "土拉拉安全提醒：您的账号在另一个设备登录";
                break;
            case 155:
                name = "订单通知";
                break;
            case 156:
                name = "订单通知";
                break;
            case 157:
                name = "消纳券发放";
                break;
            case 158:
                name = "上班通知";
                break;
            case 159:
                name = "消纳场更换";
                break;
            case 160:
                name = "订单通知";
                break;
            case 161:
                name = "订单通知";
                break;
            case 162:
                name = "订单消息";
                break;
            case 163:
                name = "订单消息";
                break;
            case 164:
                name = " 订单消息";
                break;
            case 165:
                name = "订单通知";
                break;
            case 166:
                name = "用车订单已完结";
                break;
            case 167:
                name = "消纳券发放";
                break;
            case 168:
                name = "消纳场更换";
                break;
            case 169:
                name = "雇主方发送上下班通知";
                break;
            case 170:
                name = "系统派单给车主与司机";
                break;
            case 171:
                name = "申请停工成功";
                break;
            case 172:
                name = "取消停工成功";
                break;
            case 173:
                name = "车队长申请中";
                break;
            case 174:
                name = "雇主消纳券即将过期提醒";
                break;
            case 175:
                name = "被系统默认取消预约";
                break;
            case 176:
                name = "预约单开始前1小时需要二次确认";
                break;
            case 177:
                name = "预约为被雇主结束订单";
                break;
            case 178:
                name = "附加费雇主方已同意并支付";
                break;
            case 179:
                name = "申请附加费被雇主拒绝";
                break;
            case 180:
                name = "再次确认预约单推送";
                break;
            case 181:
                name = "需要再次确认预约";
                break;
            case 182:
                name = "车主附加费申请";
                break;
            case 183:
                name = "雇主修改订单";
                break;
            case 184:
                name = "雇主修改订单";
                break;
            case 185:
                name = "扫码记趟成功";
                break;
            case 186:
                name = "扫码核销成功";
                break;
            case 187:
                name = "项目过期";
                break;
            case 188:
                name = "项目过期没有跑趟";
                break;
            case 189:
                name = "您有一个项目即将开始，请登录APP进行查看";
                break;
            case 190:
                name = "您有一个项目即将开始，请登录APP进行查看";
                break;
            // Any code below 101 or above 190 ends here with the same unknown-type text that
            // messageTypeName uses.
            default:
                name = "未知消息类型";
                break;
        } ViewUtils3.logDebug("msg_type2",messageType + " :" + name);

        // By this point the lookup has been logged under "msg_type2" with the separator " :", for
        // example "102 :" followed by the label. The returned value is exactly the logged label.
        return name;
    }

    /**
     * Builds a string from any integer code; no code is ever treated as unknown.
     */
    public static String fallbackMessage(int messageType) {
        String name;
        // The switch holds only a default branch, so every input, including 0 and negatives, takes
        // the same path.
        switch (messageType) {
            default:
                // The result is the decimal code, then a colon, then a fixed suffix. For example,
                // fallbackMessage(42) returns "42:" followed by that suffix. Integer-to-string
                // concatenation keeps a minus sign, so -5 gives "-5:...".
                name = messageType + ":听单，被T下线，==我也不知道是什么鬼";
                break;
        }
        // Logs under the tag "msg_type", separate from the two lookup tags, using the " :"
        // separator. The code therefore appears twice in the logged line: once before the
        // separator and once inside name.
        ViewUtils3.logDebug("msg_type",messageType+" :"+name);
        return name;
    }

}
