/*
 * Thin wrapper around Glide's DiskLruCache. open builds the underlying cache, and edit and get
 * wrap the library's editor and value in this file's Editor and Snapshot, so callers never handle
 * library types. A write goes edit, then set for each index, then commit or abort. A read goes
 * get, then getString.
 */
package com.zhuge.common.utils;

import java.io.File;
import java.io.IOException;

/**
 * 磁盘 LRU 缓存（CacheManager 使用），由 Glide 自带的 disklrucache 完成实际存取。
 * key 须为 [a-z0-9_-]{1,120}，CacheManager 传入的是 MD5 值。
 */
public final class DiskLruCache {

    private final com.bumptech.glide.disklrucache.DiskLruCache cache;

    private DiskLruCache(com.bumptech.glide.disklrucache.DiskLruCache cache) {
        this.cache = cache;
    }

    /**
     * valueCount fixes how many values each entry holds, so indexes for set and getString run from
     * 0 to valueCount - 1. maxSize is in bytes, and the least recently used entries are evicted
     * once the total goes past it.
     */
    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        return new DiskLruCache(com.bumptech.glide.disklrucache.DiskLruCache.open(directory, appVersion, valueCount, maxSize));
    }

    /**
     * 同一 key 正在编辑时返回 null。
     */
    public Editor edit(String key) throws IOException {
        com.bumptech.glide.disklrucache.DiskLruCache.Editor editor = cache.edit(key);
        // A null editor is passed on as null rather than wrapped, so callers must check for null
        // before calling set.
        return editor == null ? null : new Editor(editor);
    }

    /**
     * 没有该 key 时返回 null。
     */
    public Snapshot get(String key) throws IOException {
        com.bumptech.glide.disklrucache.DiskLruCache.Value value = cache.get(key);
        return value == null ? null : new Snapshot(value);
    }

    /**
     * 关闭并删除缓存目录下的全部内容。
     */
    public void delete() throws IOException {
        cache.delete();
    }

    /**
     * Number of bytes currently stored, as reported by the library.
     */
    public long size() {
        return cache.size();
    }

    public static final class Editor {
        private final com.bumptech.glide.disklrucache.DiskLruCache.Editor editor;

        private Editor(com.bumptech.glide.disklrucache.DiskLruCache.Editor editor) {
            this.editor = editor;
        }

        public void set(int index, String value) throws IOException {
            editor.set(index, value);
        }

        /**
         * For a new entry, every index must have been set first; otherwise the library aborts the
         * edit and throws.
         */
        public void commit() throws IOException {
            editor.commit();
        }

        /**
         * Discards the edit and releases the key so that edit can be called for it again.
         */
        public void abort() throws IOException {
            editor.abort();
        }
    }

    public static final class Snapshot {
        private final com.bumptech.glide.disklrucache.DiskLruCache.Value value;

        private Snapshot(com.bumptech.glide.disklrucache.DiskLruCache.Value value) {
            this.value = value;
        }

        public String getString(int index) throws IOException {
            return value.getString(index);
        }
    }
}
