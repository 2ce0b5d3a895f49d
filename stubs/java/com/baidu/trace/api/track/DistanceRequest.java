/*
 * Stand-in for the Baidu trace (yingyan) SDK's DistanceRequest (the trace service can't be had):
 * plain data. Times are seconds since the epoch.
 */
package com.baidu.trace.api.track;

import com.baidu.trace.model.BaseRequest;
import com.baidu.trace.model.ProcessOption;

public class DistanceRequest extends BaseRequest {

    final String entityName;
    long startTime;
    long endTime;
    boolean processed;
    ProcessOption processOption;
    SupplementMode supplementMode;

    public DistanceRequest(int tag, long serviceId, String entityName) {
        super(tag, serviceId);
        this.entityName = entityName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }

    public void setProcessOption(ProcessOption processOption) {
        this.processOption = processOption;
    }

    public void setSupplementMode(SupplementMode supplementMode) {
        this.supplementMode = supplementMode;
    }
}
