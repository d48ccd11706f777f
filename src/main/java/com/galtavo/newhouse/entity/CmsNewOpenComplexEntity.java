package com.galtavo.newhouse.entity;

import java.io.Serializable;

/**
 * Declares only empty nested types, DataBean with SetTopBean and NewBuildBean, which carry no
 * fields or methods and serve just as named types.
 */
public class CmsNewOpenComplexEntity implements Serializable {
    public static class DataBean implements Serializable {
        public static class SetTopBean implements Serializable {
        }

        public static class NewBuildBean implements Serializable {
        }
    }
}
