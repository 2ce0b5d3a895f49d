/*
 * Defines a Serializable project selection entry holding a checked flag, a project id and a
 * barcode.
 */
package com.tortelix.soillalaemployer.core.data.bean.activity;

import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;

import java.io.Serializable;

/**
 * 管理员的项目列表：user_center/tenantryAdmin/getProjectInfo（选中的项目放进 Bundle 传递）
 */
public class ProjectListInfo extends BaseBean {

    public static class DataBean {

        public static class Result implements Serializable {

            /**
             * These public fields are mutable and set directly. Serializing this entry also
             * serializes the barcode, so BarcodeBean must be serializable too.
             */
            public boolean isChecked;
            public int projectId;
            private ProjectDetailBean.DataBean.BarcodeBean barcode;

            public ProjectDetailBean.DataBean.BarcodeBean getBarcode() {
                return barcode;
            }
        }
    }
}
