/*
 * Persists NewCity objects in the NEW_CITY SQLite table via greenDAO's AbstractDao. The Long
 * primary key is the entity's _id property in the "_id" column, read and written through get_id
 * and set_id. The entity's id property is an ordinary String stored in a separate "ID" TEXT column
 * and plays no part in key handling. Writes pass through bindValues and reads through readKey and
 * readEntity, all using the same 21-column order from _id to area_py. Hotcity is the only non-key
 * field held as Integer in an INTEGER column; the rest are String in TEXT columns.
 */
package com.zhuge.common.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zhuge.common.bean.NewCity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "NEW_CITY".
*/
public class NewCityDao extends AbstractDao<NewCity, Long> {

    public static final String TABLENAME = "NEW_CITY";

    /**
     * Properties of entity NewCity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is ordinal 0 and the only primary-key property, so key lookups in queries must use
         * this constant, not Id.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Id is a plain text column "ID" at ordinal 1. createTable gives it no UNIQUE constraint,
         * so several rows may share a value.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property City = new Property(2, String.class, "city", false, "CITY");
        public final static Property City_name = new Property(3, String.class, "city_name", false, "CITY_NAME");
        public final static Property Province_name = new Property(4, String.class, "province_name", false, "PROVINCE_NAME");
        public final static Property City_fpy = new Property(5, String.class, "city_fpy", false, "CITY_FPY");
        public final static Property City_full_name = new Property(6, String.class, "city_full_name", false, "CITY_FULL_NAME");
        public final static Property Cms = new Property(7, String.class, "cms", false, "CMS");
        /**
         * Hotcity is Integer, so it is bound with bindLong and read with getInt; every other
         * non-key property is a String.
         */
        public final static Property Hotcity = new Property(8, Integer.class, "hotcity", false, "HOTCITY");
        public final static Property Quick = new Property(9, String.class, "quick", false, "QUICK");
        public final static Property Initials = new Property(10, String.class, "initials", false, "INITIALS");
        public final static Property Cityid = new Property(11, String.class, "cityid", false, "CITYID");
        public final static Property Is_open = new Property(12, String.class, "is_open", false, "IS_OPEN");
        public final static Property Open_type = new Property(13, String.class, "open_type", false, "OPEN_TYPE");
        public final static Property Sort = new Property(14, String.class, "sort", false, "SORT");
        public final static Property Citysort = new Property(15, String.class, "citysort", false, "CITYSORT");
        public final static Property Position = new Property(16, String.class, "position", false, "POSITION");
        public final static Property Not_show = new Property(17, String.class, "not_show", false, "NOT_SHOW");
        public final static Property Parent_city = new Property(18, String.class, "parent_city", false, "PARENT_CITY");
        public final static Property Area_id = new Property(19, String.class, "area_id", false, "AREA_ID");
        /**
         * Area_py is the last ordinal, 20, giving 21 columns and bind parameters 1 to 21.
         */
        public final static Property Area_py = new Property(20, String.class, "area_py", false, "AREA_PY");
    }


    /**
     * Builds the DAO from its configuration without a DaoSession.
     */
    public NewCityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning DaoSession to the base class.
     */
    public NewCityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists makes creation a no-op on an existing table. "_id" and "ID" are distinct
        // column names, so both can exist side by side.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_CITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" TEXT," + // 1: id
                "\"CITY\" TEXT," + // 2: city
                "\"CITY_NAME\" TEXT," + // 3: city_name
                "\"PROVINCE_NAME\" TEXT," + // 4: province_name
                "\"CITY_FPY\" TEXT," + // 5: city_fpy
                "\"CITY_FULL_NAME\" TEXT," + // 6: city_full_name
                "\"CMS\" TEXT," + // 7: cms
                "\"HOTCITY\" INTEGER," + // 8: hotcity
                "\"QUICK\" TEXT," + // 9: quick
                "\"INITIALS\" TEXT," + // 10: initials
                "\"CITYID\" TEXT," + // 11: cityid
                "\"IS_OPEN\" TEXT," + // 12: is_open
                "\"OPEN_TYPE\" TEXT," + // 13: open_type
                "\"SORT\" TEXT," + // 14: sort
                "\"CITYSORT\" TEXT," + // 15: citysort
                "\"POSITION\" TEXT," + // 16: position
                "\"NOT_SHOW\" TEXT," + // 17: not_show
                "\"PARENT_CITY\" TEXT," + // 18: parent_city
                "\"AREA_ID\" TEXT," + // 19: area_id
                "\"AREA_PY\" TEXT);"); // 20: area_py
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a missing table does nothing instead of raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_CITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewCity entity) {
        // Clearing matters because null fields are skipped. On a reused statement, a skipped
        // parameter would otherwise keep the previous city's value instead of NULL.
        stmt.clearBindings();
 
        // The key is held in idValue because the name id is taken below by the String id property.
        // A null key leaves parameter 1 NULL, so SQLite assigns the AUTOINCREMENT value on insert.
        Long idValue = entity.get_id();
        if (idValue != null) {
            stmt.bindLong(1, idValue);
        }
 
        String id = entity.getId();
        if (id != null) {
            // The text id binds at parameter 2, its ordinal 1 plus one.
            stmt.bindString(2, id);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(3, city);
        }
 
        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(4, city_name);
        }
 
        String province_name = entity.getProvince_name();
        if (province_name != null) {
            stmt.bindString(5, province_name);
        }
 
        String city_fpy = entity.getCity_fpy();
        if (city_fpy != null) {
            stmt.bindString(6, city_fpy);
        }
 
        String city_full_name = entity.getCity_full_name();
        if (city_full_name != null) {
            stmt.bindString(7, city_full_name);
        }
 
        String cms = entity.getCms();
        if (cms != null) {
            stmt.bindString(8, cms);
        }
 
        Integer hotcity = entity.getHotcity();
        if (hotcity != null) {
            // Parameter 9 matches ordinal 8; the Integer is widened to long for binding.
            stmt.bindLong(9, hotcity);
        }
 
        String quick = entity.getQuick();
        if (quick != null) {
            stmt.bindString(10, quick);
        }
 
        String initials = entity.getInitials();
        if (initials != null) {
            stmt.bindString(11, initials);
        }
 
        String cityid = entity.getCityid();
        if (cityid != null) {
            stmt.bindString(12, cityid);
        }
 
        String is_open = entity.getIs_open();
        if (is_open != null) {
            stmt.bindString(13, is_open);
        }
 
        String open_type = entity.getOpen_type();
        if (open_type != null) {
            stmt.bindString(14, open_type);
        }
 
        String sort = entity.getSort();
        if (sort != null) {
            stmt.bindString(15, sort);
        }
 
        String citysort = entity.getCitysort();
        if (citysort != null) {
            stmt.bindString(16, citysort);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(17, position);
        }
 
        String not_show = entity.getNot_show();
        if (not_show != null) {
            stmt.bindString(18, not_show);
        }
 
        String parent_city = entity.getParent_city();
        if (parent_city != null) {
            stmt.bindString(19, parent_city);
        }
 
        String area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindString(20, area_id);
        }
 
        String area_py = entity.getArea_py();
        if (area_py != null) {
            // This is the last parameter, 21. A new column would need ordinal 21, bind index 22 in
            // both overloads, and offset + 21 in readEntity.
            stmt.bindString(21, area_py);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewCity entity) {
        // Same bindings as the DatabaseStatement overload, for the Android SQLiteStatement type;
        // both must change together.
        stmt.clearBindings();
 
        Long idValue = entity.get_id();
        if (idValue != null) {
            stmt.bindLong(1, idValue);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(3, city);
        }
 
        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(4, city_name);
        }
 
        String province_name = entity.getProvince_name();
        if (province_name != null) {
            stmt.bindString(5, province_name);
        }
 
        String city_fpy = entity.getCity_fpy();
        if (city_fpy != null) {
            stmt.bindString(6, city_fpy);
        }
 
        String city_full_name = entity.getCity_full_name();
        if (city_full_name != null) {
            stmt.bindString(7, city_full_name);
        }
 
        String cms = entity.getCms();
        if (cms != null) {
            stmt.bindString(8, cms);
        }
 
        Integer hotcity = entity.getHotcity();
        if (hotcity != null) {
            stmt.bindLong(9, hotcity);
        }
 
        String quick = entity.getQuick();
        if (quick != null) {
            stmt.bindString(10, quick);
        }
 
        String initials = entity.getInitials();
        if (initials != null) {
            stmt.bindString(11, initials);
        }
 
        String cityid = entity.getCityid();
        if (cityid != null) {
            stmt.bindString(12, cityid);
        }
 
        String is_open = entity.getIs_open();
        if (is_open != null) {
            stmt.bindString(13, is_open);
        }
 
        String open_type = entity.getOpen_type();
        if (open_type != null) {
            stmt.bindString(14, open_type);
        }
 
        String sort = entity.getSort();
        if (sort != null) {
            stmt.bindString(15, sort);
        }
 
        String citysort = entity.getCitysort();
        if (citysort != null) {
            stmt.bindString(16, citysort);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(17, position);
        }
 
        String not_show = entity.getNot_show();
        if (not_show != null) {
            stmt.bindString(18, not_show);
        }
 
        String parent_city = entity.getParent_city();
        if (parent_city != null) {
            stmt.bindString(19, parent_city);
        }
 
        String area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindString(20, area_id);
        }
 
        String area_py = entity.getArea_py();
        if (area_py != null) {
            stmt.bindString(21, area_py);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id column at the start of the entity's columns. A NULL there gives null
        // rather than the 0 getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NewCity readEntity(Cursor cursor, int offset) {
        NewCity entity = new NewCity();
        // Fills through the overload below so the mapping is kept in one place.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NewCity entity, int offset) {
        // Each field comes from offset plus its ordinal: with offset 5, _id is column 5, the text
        // id is column 6 and area_py is column 25.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The text id is read with getString and kept as text; nothing here turns it into a number
        // or links it to _id.
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCity(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCity_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProvince_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCity_fpy(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCity_full_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCms(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // The isNull check keeps an unset hotcity as null instead of the 0 getInt would give.
        entity.setHotcity(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setQuick(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setInitials(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCityid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIs_open(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOpen_type(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSort(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCitysort(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPosition(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setNot_show(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setParent_city(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setArea_id(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setArea_py(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NewCity entity, long rowId) {
        // The new row id goes into _id, not id, because "_id" is the INTEGER PRIMARY KEY and so
        // equals the SQLite row id.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NewCity entity) {
        if(entity != null) {
            // The key comes from get_id, since getId returns the unrelated text field; a null
            // entity gives null.
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewCity entity) {
        // Needs a non-null entity. A NewCity counts as keyed only when _id is set, whatever its
        // text id holds.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class change NewCity objects in place, such as setting _id
        // through updateKeyAfterInsert.
        return true;
    }
    
}
