/*
 * Opens a new greenDAO session before each test and checks that ids taken from hashCode let
 * insertOrReplace collapse repeated writes of equal content into one row, while rows that differ
 * in a keyed field stay separate.
 */
package com.zhuge.common.greendao;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.zhuge.common.bean.MoreFilterInfo;
import com.zhuge.common.bean.ReadHistory;

import org.greenrobot.greendao.database.Database;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The list screens mark a house as read, and the filter screens cache their "more" options, by
 * storing a row whose id is the entity's hashCode and calling insertOrReplace.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryDaoTest {
    private DaoSession session;

    @Before
    public void open() {
        // With no database name, SQLiteOpenHelper opens an in-memory database, so each test starts
        // with empty tables.
        Database db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), null).getWritableDb();
        session = new DaoMaster(db).newSession();
    }

    private void read(String city, String houseid, int houseType) {
        ReadHistory history = new ReadHistory();
        history.setCity(city);
        history.setHouseid(houseid);
        history.setHouseType(houseType);
        // hashCode is taken before the id is set, so the id never feeds its own key; the same
        // city, house and type give the same id.
        history.setId((long) history.hashCode());
        session.getReadHistoryDao().insertOrReplace(history);
    }

    @Test
    public void readingAHouseAgainKeepsOneRow() {
        read("bj", "h1", 2);
        read("bj", "h1", 2);
        read("bj", "h2", 2);
        read("bj", "h1", 3);
        ReadHistoryDao dao = session.getReadHistoryDao();
        // h1/type 2 written twice collapses to one row; h2 and h1 with type 3 get their own,
        // giving 3.
        assertEquals(3, dao.count());
        assertEquals(1, dao.queryBuilder().where(ReadHistoryDao.Properties.City.eq("bj"),
                ReadHistoryDao.Properties.Houseid.eq("h1"), ReadHistoryDao.Properties.HouseType.eq(2)).list().size());
    }

    @Test
    public void filterCacheKeepsTheLatestDataPerCityAndType() {
        for (String data : new String[]{"old", "new"}) {
            MoreFilterInfo info = new MoreFilterInfo();
            info.setCity("sh");
            info.setType(1);
            info.setData(data);
            // The test expects both writes to share one id, so "new" replaces "old" rather than
            // adding a second row.
            info.setId((long) info.hashCode());
            session.getMoreFilterInfoDao().insertOrReplace(info);
        }
        // Clearing the session's identity scope makes the query read the row back from the
        // database instead of a cached entity.
        session.clear();
        MoreFilterInfo cached = session.getMoreFilterInfoDao().queryBuilder()
                .where(MoreFilterInfoDao.Properties.City.eq("sh"), MoreFilterInfoDao.Properties.Type.eq(1)).unique();
        assertEquals("new", cached.getData());
    }
}
