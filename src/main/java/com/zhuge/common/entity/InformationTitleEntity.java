/*
 * Describes a tree of information titles. DataBean holds a list of ListBean entries, and each
 * entry carries its own title, url and modular labels plus a childList of InformationChildEntity
 * items with the same four fields.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.List;

public class InformationTitleEntity implements Serializable {
    public static class DataBean implements Serializable {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            /**
             * Serializing a ListBean serializes each child too. InformationChildEntity implements
             * Serializable, so this works as long as the runtime list type is serializable.
             */
            private List<InformationChildEntity> childList;
            private String modular;
            private String title;
            private String url;
            private String secondModular;

            public List<InformationChildEntity> getChildList() {
                return childList;
            }

            public String getModular() {
                return modular;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getSecondModular() {
                return secondModular;
            }
        }
    }
}
