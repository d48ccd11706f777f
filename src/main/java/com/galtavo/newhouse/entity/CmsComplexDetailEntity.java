/*
 * Serializable detail record for a complex, grouped into five sections (base, sale, ysxkz,
 * planning, around_app). Each section is a list of BaseBean rows with name, value and key. A
 * single content block and a single disclaimer block each hold one name and value. All fields are
 * read-only.
 */
package com.galtavo.newhouse.entity;

import java.io.Serializable;
import java.util.List;

public class CmsComplexDetailEntity implements Serializable {
    /**
     * The five section lists share the BaseBean row type, so one renderer can show any of them.
     */
    private List<BaseBean> base;
    private List<BaseBean> sale;
    private List<BaseBean> ysxkz;
    private List<BaseBean> planning;
    private List<BaseBean> around_app;
    private ContentBean content;
    private DisclaimerBean disclaimer;

    public List<BaseBean> getBase() {
        return base;
    }

    public List<BaseBean> getSale() {
        return sale;
    }

    public List<BaseBean> getYsxkz() {
        return ysxkz;
    }

    public List<BaseBean> getPlanning() {
        return planning;
    }

    public List<BaseBean> getAround_app() {
        return around_app;
    }

    public ContentBean getContent() {
        return content;
    }

    public DisclaimerBean getDisclaimer() {
        return disclaimer;
    }

    public static class BaseBean implements Serializable {
        private String name;
        private String value;
        private String key;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * ContentBean and DisclaimerBean have the same name and value shape but are kept as separate
     * types.
     */
    public static class ContentBean implements Serializable {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    public static class DisclaimerBean implements Serializable {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
