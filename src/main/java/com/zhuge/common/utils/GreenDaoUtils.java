/*
 * Shows whether a house is in the local collection by querying the greenDAO CollectionHouse table
 * and setting an ImageView's icon to match.
 */
package com.zhuge.common.utils;

import android.widget.ImageView;

import com.zhuge.common.R;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.greendao.CollectionHouseDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class GreenDaoUtils {

    /**
     * 从数据库读取是否收藏该房源，即判断是否替换收藏的图片
     *
     * @param houseid
     */
    public static void readFromGreendao(String city, String houseid, int type, ImageView imageView) {
        // The three where calls are combined with AND, so a record must match city, house id and
        // type together. The query runs synchronously on the calling thread.
        QueryBuilder<CollectionHouse> query = App.getApp().getDaoSession().getCollectionHouseDao()
                .queryBuilder();
        query.where(CollectionHouseDao.Properties.City.eq(city));
        query.where(CollectionHouseDao.Properties.Houseid.eq(houseid));
        query.where(CollectionHouseDao.Properties.Type.eq(type));

        List<CollectionHouse> collectionHouses = query.list();

        if (collectionHouses != null && !collectionHouses.isEmpty()) {
            imageView.setImageResource(R.mipmap.icon_collection);
            // The tag holds the id of the drawable now shown, so other code can read the collected
            // state from the view without querying again.
            imageView.setTag(R.mipmap.icon_collection);
        } else {
            imageView.setImageResource(R.mipmap.icon_un_collection);
            imageView.setTag(R.mipmap.icon_un_collection);
        }
    }

}
