/*
 * Persists Message objects in the MESSAGE SQLite table on top of greenDAO's AbstractDao, with a
 * Long key in "_id" and twenty-four further nullable columns. Writes go through one of the two
 * bindValues overloads, which copy every non-null field into numbered statement parameters. Reads
 * go through readKey and readEntity, which pull the same fields back out of a cursor starting at a
 * caller-supplied offset. Four fields besides the key are Integer and stored as INTEGER: type,
 * isReaded, backMessageType and housetype; all others are String stored as TEXT. A field's
 * Property ordinal, its createTable position, its cursor offset and its bind index minus one are
 * the same number.
 */
package com.zhuge.common.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zhuge.common.bean.Message;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MESSAGE".
*/
public class MessageDao extends AbstractDao<Message, Long> {

    /**
     * createTable and dropTable write the quoted table name out separately, so renaming the table
     * means changing all three places.
     */
    public static final String TABLENAME = "MESSAGE";

    /**
     * Properties of entity Message.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are the zero-based ordinal, the Java type, the entity property
         * name, whether it is the primary key, and the column name. Query conditions built from
         * these constants use the column name, so it must match createTable exactly.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Type, IsReaded and BackMessageType are Integer, so readEntity uses getInt for them and
         * bindValues widens them with bindLong.
         */
        public final static Property Type = new Property(1, Integer.class, "type", false, "TYPE");
        public final static Property IsReaded = new Property(2, Integer.class, "isReaded", false, "IS_READED");
        public final static Property BackMessageType = new Property(3, Integer.class, "backMessageType", false, "BACK_MESSAGE_TYPE");
        /**
         * From Value onward every property is a String except Housetype at ordinal 6.
         */
        public final static Property Value = new Property(4, String.class, "value", false, "VALUE");
        public final static Property Stationname = new Property(5, String.class, "stationname", false, "STATIONNAME");
        public final static Property Housetype = new Property(6, Integer.class, "housetype", false, "HOUSETYPE");
        public final static Property Houseid = new Property(7, String.class, "houseid", false, "HOUSEID");
        public final static Property Borough_id = new Property(8, String.class, "borough_id", false, "BOROUGH_ID");
        public final static Property Title = new Property(9, String.class, "title", false, "TITLE");
        public final static Property Thumb = new Property(10, String.class, "thumb", false, "THUMB");
        public final static Property Borough = new Property(11, String.class, "borough", false, "BOROUGH");
        public final static Property Price = new Property(12, String.class, "price", false, "PRICE");
        public final static Property Quan = new Property(13, String.class, "quan", false, "QUAN");
        public final static Property Totalarea = new Property(14, String.class, "totalarea", false, "TOTALAREA");
        public final static Property Layout = new Property(15, String.class, "layout", false, "LAYOUT");
        public final static Property Houselist = new Property(16, String.class, "houselist", false, "HOUSELIST");
        public final static Property Factor = new Property(17, String.class, "factor", false, "FACTOR");
        public final static Property City = new Property(18, String.class, "city", false, "CITY");
        public final static Property Push_extra = new Property(19, String.class, "push_extra", false, "PUSH_EXTRA");
        public final static Property Trade_area = new Property(20, String.class, "trade_area", false, "TRADE_AREA");
        public final static Property Source = new Property(21, String.class, "source", false, "SOURCE");
        public final static Property Source_name = new Property(22, String.class, "source_name", false, "SOURCE_NAME");
        public final static Property Pre_house_price = new Property(23, String.class, "pre_house_price", false, "PRE_HOUSE_PRICE");
        /**
         * Now_house_price is the last ordinal, 24, so a full Message row spans 25 cursor columns
         * and 25 bind parameters.
         */
        public final static Property Now_house_price = new Property(24, String.class, "now_house_price", false, "NOW_HOUSE_PRICE");
    }


    /**
     * Builds the DAO from the table configuration alone, without a DaoSession.
     */
    public MessageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO the same way but also passes the owning DaoSession to the base class.
     */
    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds "IF NOT EXISTS " so that repeated creation does nothing instead of
        // failing. The trailing space keeps the clause apart from the table name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER," + // 1: type
                "\"IS_READED\" INTEGER," + // 2: isReaded
                "\"BACK_MESSAGE_TYPE\" INTEGER," + // 3: backMessageType
                "\"VALUE\" TEXT," + // 4: value
                "\"STATIONNAME\" TEXT," + // 5: stationname
                "\"HOUSETYPE\" INTEGER," + // 6: housetype
                "\"HOUSEID\" TEXT," + // 7: houseid
                "\"BOROUGH_ID\" TEXT," + // 8: borough_id
                "\"TITLE\" TEXT," + // 9: title
                "\"THUMB\" TEXT," + // 10: thumb
                "\"BOROUGH\" TEXT," + // 11: borough
                "\"PRICE\" TEXT," + // 12: price
                "\"QUAN\" TEXT," + // 13: quan
                "\"TOTALAREA\" TEXT," + // 14: totalarea
                "\"LAYOUT\" TEXT," + // 15: layout
                "\"HOUSELIST\" TEXT," + // 16: houselist
                "\"FACTOR\" TEXT," + // 17: factor
                "\"CITY\" TEXT," + // 18: city
                "\"PUSH_EXTRA\" TEXT," + // 19: push_extra
                "\"TRADE_AREA\" TEXT," + // 20: trade_area
                "\"SOURCE\" TEXT," + // 21: source
                "\"SOURCE_NAME\" TEXT," + // 22: source_name
                "\"PRE_HOUSE_PRICE\" TEXT," + // 23: pre_house_price
                "\"NOW_HOUSE_PRICE\" TEXT);"); // 24: now_house_price
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds "IF EXISTS " so that dropping a missing table does nothing instead of
        // failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Message entity) {
        // Clearing is required before binding because null fields are skipped. On a reused
        // statement, a skipped parameter would otherwise keep the last entity's value instead of
        // being NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert SQLite assigns the next AUTOINCREMENT
        // key. AUTOINCREMENT keeps the keys of deleted rows from being handed out again.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // Integer values go in through bindLong, which widens the int; a type of 3, for
            // example, is stored as the integer 3.
            stmt.bindLong(2, type);
        }
 
        Integer isReaded = entity.getIsReaded();
        if (isReaded != null) {
            stmt.bindLong(3, isReaded);
        }
 
        Integer backMessageType = entity.getBackMessageType();
        if (backMessageType != null) {
            stmt.bindLong(4, backMessageType);
        }
 
        String value = entity.getValue();
        if (value != null) {
            // From here on, the bind index is the Property ordinal plus one: value has ordinal 4
            // and so binds to parameter 5.
            stmt.bindString(5, value);
        }
 
        String stationname = entity.getStationname();
        if (stationname != null) {
            stmt.bindString(6, stationname);
        }
 
        Integer housetype = entity.getHousetype();
        if (housetype != null) {
            // housetype is the one Integer among the later fields, so it uses bindLong while its
            // neighbours use bindString.
            stmt.bindLong(7, housetype);
        }
 
        String houseid = entity.getHouseid();
        if (houseid != null) {
            stmt.bindString(8, houseid);
        }
 
        String borough_id = entity.getBorough_id();
        if (borough_id != null) {
            stmt.bindString(9, borough_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(11, thumb);
        }
 
        String borough = entity.getBorough();
        if (borough != null) {
            stmt.bindString(12, borough);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(13, price);
        }
 
        String quan = entity.getQuan();
        if (quan != null) {
            stmt.bindString(14, quan);
        }
 
        String totalarea = entity.getTotalarea();
        if (totalarea != null) {
            stmt.bindString(15, totalarea);
        }
 
        String layout = entity.getLayout();
        if (layout != null) {
            stmt.bindString(16, layout);
        }
 
        String houselist = entity.getHouselist();
        if (houselist != null) {
            stmt.bindString(17, houselist);
        }
 
        String factor = entity.getFactor();
        if (factor != null) {
            stmt.bindString(18, factor);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(19, city);
        }
 
        String push_extra = entity.getPush_extra();
        if (push_extra != null) {
            stmt.bindString(20, push_extra);
        }
 
        String trade_area = entity.getTrade_area();
        if (trade_area != null) {
            stmt.bindString(21, trade_area);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(22, source);
        }
 
        String source_name = entity.getSource_name();
        if (source_name != null) {
            stmt.bindString(23, source_name);
        }
 
        String pre_house_price = entity.getPre_house_price();
        if (pre_house_price != null) {
            stmt.bindString(24, pre_house_price);
        }
 
        String now_house_price = entity.getNow_house_price();
        if (now_house_price != null) {
            // Parameter 25 is the last one. Adding a column means a new Property at ordinal 25, a
            // new column at the end of createTable, a bind at 26 here and in the other overload,
            // and a read at offset + 25.
            stmt.bindString(25, now_house_price);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Message entity) {
        // Mirrors the DatabaseStatement overload for the Android framework statement type. Both
        // must bind the same fields at the same indexes, or stored rows would differ depending on
        // which write path was taken.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(2, type);
        }
 
        Integer isReaded = entity.getIsReaded();
        if (isReaded != null) {
            stmt.bindLong(3, isReaded);
        }
 
        Integer backMessageType = entity.getBackMessageType();
        if (backMessageType != null) {
            stmt.bindLong(4, backMessageType);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(5, value);
        }
 
        String stationname = entity.getStationname();
        if (stationname != null) {
            stmt.bindString(6, stationname);
        }
 
        Integer housetype = entity.getHousetype();
        if (housetype != null) {
            stmt.bindLong(7, housetype);
        }
 
        String houseid = entity.getHouseid();
        if (houseid != null) {
            stmt.bindString(8, houseid);
        }
 
        String borough_id = entity.getBorough_id();
        if (borough_id != null) {
            stmt.bindString(9, borough_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(11, thumb);
        }
 
        String borough = entity.getBorough();
        if (borough != null) {
            stmt.bindString(12, borough);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(13, price);
        }
 
        String quan = entity.getQuan();
        if (quan != null) {
            stmt.bindString(14, quan);
        }
 
        String totalarea = entity.getTotalarea();
        if (totalarea != null) {
            stmt.bindString(15, totalarea);
        }
 
        String layout = entity.getLayout();
        if (layout != null) {
            stmt.bindString(16, layout);
        }
 
        String houselist = entity.getHouselist();
        if (houselist != null) {
            stmt.bindString(17, houselist);
        }
 
        String factor = entity.getFactor();
        if (factor != null) {
            stmt.bindString(18, factor);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(19, city);
        }
 
        String push_extra = entity.getPush_extra();
        if (push_extra != null) {
            stmt.bindString(20, push_extra);
        }
 
        String trade_area = entity.getTrade_area();
        if (trade_area != null) {
            stmt.bindString(21, trade_area);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(22, source);
        }
 
        String source_name = entity.getSource_name();
        if (source_name != null) {
            stmt.bindString(23, source_name);
        }
 
        String pre_house_price = entity.getPre_house_price();
        if (pre_house_price != null) {
            stmt.bindString(24, pre_house_price);
        }
 
        String now_house_price = entity.getNow_house_price();
        if (now_house_price != null) {
            stmt.bindString(25, now_house_price);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor. A NULL key column gives null
        // rather than the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Message readEntity(Cursor cursor, int offset) {
        Message entity = new Message();
        // Fills the new object through the overload below, so the column mapping lives in one
        // method.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        // Each field is read at offset plus its ordinal. With offset 10, for example, isReaded
        // comes from column 12 and now_house_price from column 34.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // getInt would return 0 for a NULL column, so the isNull check keeps "not set" apart from
        // a real 0.
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIsReaded(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setBackMessageType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        // TEXT columns are read with getString, and NULL still becomes null through the same
        // check.
        entity.setValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStationname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHousetype(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setHouseid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBorough_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setThumb(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBorough(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPrice(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setQuan(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTotalarea(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLayout(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setHouselist(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFactor(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCity(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPush_extra(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTrade_area(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSource(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSource_name(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPre_house_price(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setNow_house_price(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Message entity, long rowId) {
        // rowId is the key SQLite assigned; because "_id" is INTEGER PRIMARY KEY, it equals the
        // row id. Storing it makes the key read by getKey match the stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Message entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Message entity) {
        // Dereferences entity, so the argument must be non-null; an entity with no id yet reports
        // false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class it may change entities in place, such as setting
        // their key through updateKeyAfterInsert.
        return true;
    }
    
}
