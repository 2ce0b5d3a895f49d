/*
 * Holds a message's text plus a nested extra-parameters object whose only value is a machine ID
 * string; both start as null.
 */
package com.tortelix.soillalaemployer.core.data.bean;

public class MsgBody {

    private String content;
    private ExtraParamsBean extraParams;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ExtraParamsBean getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(ExtraParamsBean extraParams) {
        this.extraParams = extraParams;
    }

    /**
     * Static nested, so it can be built without a MsgBody; getExtraParams returns null until one
     * is set, so check it before reading machineId.
     */
    public static class ExtraParamsBean {

        private String machineId;

        public String getMachineId() {
            return machineId;
        }

        public void setMachineId(String machineId) {
            this.machineId = machineId;
        }
    }
}
