/*
 * Stand-in for the Baidu trace (yingyan) SDK's HistoryTrackRequest (the trace service can't be
 * had): plain data. Times are seconds since the epoch; pages are 1-based.
 */
package com.baidu.trace.api.track;

import com.baidu.trace.model.BaseRequest;
import com.baidu.trace.model.ProcessOption;

public class HistoryTrackRequest extends BaseRequest {

    String entityName;
    long startTime;
    long endTime;
    int pageIndex = 1;
    int pageSize = 100;
    boolean processed;
    ProcessOption processOption;
    SupplementMode supplementMode;

    public HistoryTrackRequest() {
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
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
