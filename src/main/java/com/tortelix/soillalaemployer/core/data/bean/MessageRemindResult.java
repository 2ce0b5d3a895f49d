/*
 * Carries a reminder response. The outer class adds one data field to BaseBean, and its
 * MessageRemindBean groups three ProjectDTO lists for late work, starting projects and expiring
 * projects. Each ProjectDTO holds a project's id, name, address, machine counts, work clock times
 * and a dingStr text, all exposed through direct accessors.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * @Description : 消息提醒接口
 */
public class MessageRemindResult extends BaseBean {

    private MessageRemindBean data;

    public MessageRemindBean getData() {
        return data;
    }

    public void setData(MessageRemindBean data) {
        this.data = data;
    }


    /**
     * A non-static inner class, so each instance belongs to an enclosing MessageRemindResult and
     * direct construction needs result.new MessageRemindBean(); ProjectDTO likewise needs a
     * MessageRemindBean instance.
     */
    public class MessageRemindBean {
        /**
         * Each list may be null when never set, and the getters return the stored list itself
         * rather than a copy.
         */
        private List<ProjectDTO> lateWork;
        private List<ProjectDTO> startProject;
        private List<ProjectDTO> expireProject;

        public List<ProjectDTO> getLateWork() {
            return lateWork;
        }

        public void setLateWork(List<ProjectDTO> lateWork) {
            this.lateWork = lateWork;
        }

        public List<ProjectDTO> getStartProject() {
            return startProject;
        }

        public void setStartProject(List<ProjectDTO> startProject) {
            this.startProject = startProject;
        }

        public List<ProjectDTO> getExpireProject() {
            return expireProject;
        }

        public void setExpireProject(List<ProjectDTO> expireProject) {
            this.expireProject = expireProject;
        }

        public class ProjectDTO {
            /**
             * An Integer, so it can be null, and unboxing a null id into an int throws
             * NullPointerException.
             */
            private Integer id;

            private String projectName;
            private String projectAddress;
            /**
             * Counts are Strings, so arithmetic needs Integer.parseInt: "3" gives 3, while null,
             * empty text or "3.0" throws NumberFormatException.
             */
            private String estimateMachineCount;
            /**
             * Clock times are unparsed Strings, and comparing them as text works only with the
             * same zero-padded format: "08:00" sorts before "17:30", but "8:00" sorts after it.
             */
            private String workStartClock;
            private String workEndClock;
            private String acceptedCarNum;
            private String dingStr;

            public String getEstimateMachineCount() {
                return estimateMachineCount;
            }

            public void setEstimateMachineCount(String estimateMachineCount) {
                this.estimateMachineCount = estimateMachineCount;
            }

            public String getAcceptedCarNum() {
                return acceptedCarNum;
            }

            public void setAcceptedCarNum(String acceptedCarNum) {
                this.acceptedCarNum = acceptedCarNum;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getProjectAddress() {
                return projectAddress;
            }

            public void setProjectAddress(String projectAddress) {
                this.projectAddress = projectAddress;
            }

            public String getWorkEndClock() {
                return workEndClock;
            }

            public void setWorkEndClock(String workEndClock) {
                this.workEndClock = workEndClock;
            }

            public String getWorkStartClock() {
                return workStartClock;
            }

            public void setWorkStartClock(String workStartClock) {
                this.workStartClock = workStartClock;
            }

            public String getDingStr() {
                return dingStr;
            }

            public void setDingStr(String dingStr) {
                this.dingStr = dingStr;
            }
        }
    }
}
