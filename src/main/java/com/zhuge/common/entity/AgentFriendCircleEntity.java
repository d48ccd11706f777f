/*
 * Describes one entry with image, name, description, pc_type, index and a filter. The filter's tag
 * pairs an int content with a name, and every field is read-only.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class AgentFriendCircleEntity implements Serializable {
    private String img;
    private String name;
    private String des;
    /**
     * pc_type and the tag's content are primitive ints, so they read 0 when unset, while the
     * string fields read null.
     */
    private int pc_type;
    private String index;
    private FilterBean filter;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public int getPc_type() {
        return pc_type;
    }

    public String getIndex() {
        return index;
    }

    public FilterBean getFilter() {
        return filter;
    }

    public static class FilterBean implements Serializable {
        private FilterBean.TagBean tag;

        public FilterBean.TagBean getTag() {
            return tag;
        }

        public static class TagBean implements Serializable {
            private int content;
            private String name;

            public int getContent() {
                return content;
            }

            public String getName() {
                return name;
            }
        }
    }
}
