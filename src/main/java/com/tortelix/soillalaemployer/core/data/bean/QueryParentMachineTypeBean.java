/*
 * Declares nested types only: DataEntity encloses ChildVoListEntity, which exposes just a resource
 * name, and the outer class declares no fields.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 机械/资源类型（父类型及其子类型）
 */
public class QueryParentMachineTypeBean extends BaseBean {

    public static class DataEntity {

        public static class ChildVoListEntity {

            private String resourceName;

            public String getResourceName() {
                return resourceName;
            }
        }
    }
}
