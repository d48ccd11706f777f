package com.galtavo.newhouse.entity;

import com.zhuge.common.entity.CmsDetailEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Wraps an album response: int code and error, plus data holding an ArrayList of
 * CmsDetailEntity.TopPic entries from a shared entity package.
 */
public class NHDetailAlbumEntity implements Serializable {
    private int code;
    private int error;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Declared as ArrayList rather than List, so callers get the concrete type's methods
         * directly.
         */
        private ArrayList<CmsDetailEntity.TopPic> list;

        public ArrayList<CmsDetailEntity.TopPic> getList() {
            return list;
        }
    }
}
