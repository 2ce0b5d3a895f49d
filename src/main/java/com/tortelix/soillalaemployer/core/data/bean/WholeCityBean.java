/*
 * Models an area tree: data holds the top-level nodes, and each node holds an id, a name and its
 * own children, so the tree can nest to any depth.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区树：common/jxcArea/getAreaTreeByRootId（会被缓存，所以可序列化）
 */
public class WholeCityBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean implements Serializable {

            private int id;
            private String name;
            /**
             * The type is recursive, and leaves have a null or empty list. Serializing works only
             * if every list instance assigned here is itself serializable.
             */
            private List<ChildrenBean> children;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }
        }
    }
}
