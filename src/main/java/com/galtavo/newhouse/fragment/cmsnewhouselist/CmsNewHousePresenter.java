/*
 * Loads ad data and house-list pages for the new-house list and turns them into rows for the view.
 * start fires two or four ad requests, depending on the search and child flags. Each reply is
 * cached through SpUtils under a key ending in the city. Once every request has answered, whether
 * it succeeded or failed, the view is asked to load data. getHouseList wraps each house in a row,
 * and for the first page setAd splices the cached banner, pinned, recommended and inline ads into
 * it. The setters must run before start, since every request and cache key reads city and the
 * flags.
 */
package com.galtavo.newhouse.fragment.cmsnewhouselist;

import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.CmsNHListModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class CmsNewHousePresenter extends AbstractBasePresenter<CmsNewHouseContract.View> implements CmsNewHouseContract.Presenter {

    /**
     * Selects the search-result ad endpoints and cache keys instead of the plain ones, and lowers
     * the completion count that triggers loading from four to two.
     */
    private boolean isSearch;

    /**
     * Sent as the city parameter of every request and appended to every cache key, so ads cached
     * for one city are not read for another.
     */
    private String city;

    /**
     * When set, banners reach the view only as a top list row built by setAd, not through
     * setAdBanner.
     */
    private boolean isHome;

    // Counts finished ad requests; the list loads once all of them are done
    private AtomicInteger count = new AtomicInteger();

    /**
     * In child mode without search, start skips every ad request and loads at once, and setAd
     * inserts no inline ads.
     */
    private boolean isChild;


    CmsNewHousePresenter() {
    }

    /**
     * Each branch's request count matches a threshold in increase: four plain-list requests, or
     * two search-result requests.
     */
    @Override
    public void start() {
        if (!isChild) {
            if (!isSearch) {
                getNewHouseAdBanner();
                getNewHouseAdInfo();
                getNewHouseAdFinalTop();
                getNewHouseAdRecommend();
            } else {
                getNewHouseResultAdInfo();
                getNewHouseResultAdBanner();
            }
        } else {
            if (isSearch) {
                getNewHouseResultAdInfo();
                getNewHouseResultAdBanner();
            } else {
                // No ad request runs here, so the load is triggered directly instead of from
                // increase.
                mView.loadData(true);
            }
        }
    }

    /**
     * Caches inline ads for the plain list. A null or empty reply removes the cached entry, while
     * a failed reply leaves any earlier entry in place. Either way the request counts toward
     * increase.
     */
    private void getNewHouseAdInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("city", city);

        CmsNewHouseApi.getInstance().getNewHouseAdInfo(params).subscribe(new ExceptionObserver<ArrayList<AdEntity>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ArrayList<AdEntity> list) {
                if (list == null || list.isEmpty()) {
                    SpUtils.removeListData(mView.getContext(), "ad_newhouse_info" + city);
                } else {
                    SpUtils.putListData(mView.getContext(), "ad_newhouse_info" + city, list);
                }
                increase();
            }

            @Override
            protected void onError(ApiException e) {
                increase();
            }
        });
    }

    /**
     * Search-result counterpart of getNewHouseAdInfo, writing the result_info key that setAd reads
     * while isSearch is set.
     */
    private void getNewHouseResultAdInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("city", city);

        CmsNewHouseApi.getInstance().getNewHouseResultAdInfo(params).subscribe(new ExceptionObserver<ArrayList<AdEntity>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ArrayList<AdEntity> list) {
                if (list == null || list.isEmpty()) {
                    SpUtils.removeListData(mView.getContext(), "ad_newhouse_result_info" + city);
                } else {
                    SpUtils.putListData(mView.getContext(), "ad_newhouse_result_info" + city, list);
                }

                increase();
            }

            @Override
            protected void onError(ApiException e) {
                increase();
            }
        });
    }

    /**
     * With isSearch the second completion triggers the load; otherwise the fourth does. The
     * counter resets to zero before loading so a later start counts afresh. For example, a plain
     * list counts 1, 2, 3, 4, then resets and calls loadData(true).
     */
    private void increase() {
        count.getAndIncrement();
        if (isSearch && count.get() == 2) {
            count.set(0);
            mView.loadData(true);
        } else if (count.get() == 4) {
            count.set(0);
            mView.loadData(true);
        }
    }

    /**
     * Caches recommended houses, which setAd inserts after the pinned houses when not searching.
     */
    private void getNewHouseAdRecommend() {
        Map<String, String> params = new HashMap<>();
        params.put("city", city);

        CmsNewHouseApi.getInstance().getNewHouseAdRecommend(params).subscribe(new ExceptionObserver<ArrayList<CmsNewHouseEntity>>() {
            @Override
            protected void onError(ApiException e) {
                increase();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ArrayList<CmsNewHouseEntity> cmsNewHouseEntities) {
                if (cmsNewHouseEntities == null || cmsNewHouseEntities.isEmpty()) {
                    SpUtils.removeListData(mView.getContext(), "ad_newhouse_recommend" + city);
                } else {
                    SpUtils.putListData(mView.getContext(), "ad_newhouse_recommend" + city, cmsNewHouseEntities);
                }
                increase();
            }
        });
    }

    // 列表 - 搜索结果banner
    private void getNewHouseResultAdBanner() {
        Map<String, String> params = new HashMap<>();
        params.put("city", city);

        CmsNewHouseApi.getInstance().getNewHouseResultAdBanner(params).subscribe(new ExceptionObserver<ArrayList<AdEntity>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ArrayList<AdEntity> list) {
                // The view shows the banner itself only outside home and child mode; otherwise
                // setAd builds a banner row from the cache.
                if (!isHome && !isChild) {
                    mView.setAdBanner(list);
                }
                if (list == null || list.isEmpty()) {
                    SpUtils.removeListData(mView.getContext(), "ad_newhouse_result_banner" + city);
                } else {
                    SpUtils.putListData(mView.getContext(), "ad_newhouse_result_banner" + city, list);
                }
                increase();
            }

            @Override
            protected void onError(ApiException e) {
                increase();
            }
        });
    }

    // 列表 - 未搜索banner
    private void getNewHouseAdBanner() {
        Map<String, String> params = new HashMap<>();
        params.put("city", city);

        CmsNewHouseApi.getInstance().getNewHouseAdBanner(params).subscribe(new ExceptionObserver<ArrayList<AdEntity>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ArrayList<AdEntity> list) {
                if (!isChild && !isHome) {
                    mView.setAdBanner(list);
                }

                if (list == null || list.isEmpty()) {
                    SpUtils.removeListData(mView.getContext(), "ad_newhouse_banner" + city);
                } else {
                    SpUtils.putListData(mView.getContext(), "ad_newhouse_banner" + city, list);
                }
                increase();
            }

            @Override
            protected void onError(ApiException e) {
                increase();
            }
        });
    }

    /**
     * Caches pinned houses, which setAd places directly after any top banner on the first page
     * when not searching.
     */
    private void getNewHouseAdFinalTop() {
        Map<String, String> params = new HashMap<>();
        params.put("city", city);

        CmsNewHouseApi.getInstance().getNewHouseAdFinalTop(params).subscribe(new ExceptionObserver<ArrayList<CmsNewHouseEntity>>() {
            @Override
            protected void onError(ApiException e) {
                increase();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ArrayList<CmsNewHouseEntity> cmsNewHouseEntities) {
                if (cmsNewHouseEntities == null || cmsNewHouseEntities.isEmpty()) {
                    SpUtils.removeListData(mView.getContext(), "ad_newhouse_finaltop" + city);
                } else {
                    SpUtils.putListData(mView.getContext(), "ad_newhouse_finaltop" + city, cmsNewHouseEntities);
                }

                increase();
            }
        });
    }

    // 楼盘列表
    public void getHouseList(HashMap<String, String> params, int page) {

        // page selects the path: 1 passes the list with ads, together with the response entity, to
        // setHouseListData; any other value sends plain rows to setAdapterData.
        CmsNewHouseApi.getInstance().getHouseList(params).subscribe(new ExceptionObserver<CmsNewHouseEntity>() {
            @Override
            protected void onError(ApiException e) {
                // Skips view calls once the screen is finishing.
                if (mView.isFinish())
                    return;
                mView.requestListError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(CmsNewHouseEntity entity) {
                if (mView.isFinish())
                    return;
                // Pull-to-refresh is re-enabled on every successful reply, even an empty one.
                mView.smartRefresh(true);

                ArrayList<CmsNewHouseEntity> data = entity.getData();
                if (data == null || data.isEmpty()) {
                    // An empty page, first or later, reports emptyData rather than passing an
                    // empty list.
                    mView.emptyData();
                } else {
                    List<CmsNHListModel> list = new ArrayList<>();
                    for (CmsNewHouseEntity datum : data) {
                        // Null entries are dropped, so the row count can be lower than the reply
                        // size.
                        if (datum != null) {
                            CmsNHListModel model = new CmsNHListModel();
                            model.setType(CmsNHListModel.TYPE_HOUSE);
                            model.setListBean(datum);
                            list.add(model);
                        }
                    }

                    if (page == 1) {
                        // setAd edits list in place, so its return value is not needed here.
                        setAd(list);
                        mView.setHouseListData(list, entity);
                    } else {
                        mView.setAdapterData(list);
                    }
                }
            }
        });
    }

    public void setIsSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    /**
     * Builds the first-page order: an optional top banner row at index 0, then pinned and
     * recommended houses (only when not searching), then the fetched houses, with single-ad rows
     * spliced in by addAdInfo. A null list becomes a new empty one; otherwise the given list is
     * changed and returned. All ad data comes from the cache written by the ad requests, so
     * nothing is added for a city whose ads were never fetched.
     */
    public List<CmsNHListModel> setAd(List<CmsNHListModel> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        // index tracks the next slot after the ads already inserted, so pinned and recommended
        // rows stay in their cached order behind the banner.
        int index = 0;
        boolean isBanner = false;
        // Home reads the banner that matches the search mode; child mode reads only the search
        // banner, and only while searching.
        if (isHome) {
            List<AdEntity> bannerList = SpUtils.getListData(BaseApplication.getApp(), isSearch ? "ad_newhouse_result_banner" + city : "ad_newhouse_banner" + city, AdEntity.class);
            if (bannerList != null && !bannerList.isEmpty()) {
                CmsNHListModel topModel = new CmsNHListModel();
                // Ad rows use type 100 and ad value 666; house rows taken from the cache keep
                // TYPE_HOUSE but carry the same ad value.
                topModel.setType(100);
                topModel.setBanner(bannerList);
                topModel.setAd(666);
                list.add(0, topModel);
                index++;
                // Recorded so addAdInfo widens the spacing by one to allow for the banner row.
                isBanner = true;
            }
        } else if (isChild && isSearch) {
            List<AdEntity> bannerList = SpUtils.getListData(BaseApplication.getApp(), "ad_newhouse_result_banner" + city, AdEntity.class);
            if (bannerList != null && !bannerList.isEmpty()) {
                CmsNHListModel topModel = new CmsNHListModel();
                topModel.setType(100);
                topModel.setBanner(bannerList);
                topModel.setAd(666);
                list.add(0, topModel);
                index++;
                isBanner = true;
            }
        }

        // With a banner, two pinned houses and one recommended house, the rows are: banner at 0,
        // pinned at 1 and 2, recommended at 3, and fetched houses from 4.
        if (!isSearch) {
            List<CmsNewHouseEntity> finalTopList = SpUtils.getListData(BaseApplication.getApp(), "ad_newhouse_finaltop" + city, CmsNewHouseEntity.class);
            if (finalTopList != null && !finalTopList.isEmpty()) {
                for (CmsNewHouseEntity datum : finalTopList) {
                    CmsNHListModel topModel = new CmsNHListModel();
                    topModel.setType(CmsNHListModel.TYPE_HOUSE);
                    topModel.setListBean(datum);
                    topModel.setAd(666);
                    list.add(index, topModel);
                    index++;
                }
            }

            List<CmsNewHouseEntity> recommendList = SpUtils.getListData(BaseApplication.getApp(), "ad_newhouse_recommend" + city, CmsNewHouseEntity.class);
            if (recommendList != null && !recommendList.isEmpty()) {
                for (CmsNewHouseEntity datum : recommendList) {
                    CmsNHListModel topModel = new CmsNHListModel();
                    topModel.setType(CmsNHListModel.TYPE_HOUSE);
                    topModel.setListBean(datum);
                    topModel.setAd(666);
                    list.add(index, topModel);
                    index++;
                }
            }
        }

        // Child mode gets inline ads only while searching; other screens get the inline ads that
        // match the search mode.
        if (isChild) {
            if (isSearch) {
                List<AdEntity> adList = SpUtils.getListData(BaseApplication.getApp(), "ad_newhouse_result_info" + city, AdEntity.class);
                if (adList != null && !adList.isEmpty()) {
                    addAdInfo(list, isBanner, adList);
                }
            }
        } else {
            List<AdEntity> adList = SpUtils.getListData(BaseApplication.getApp(), isSearch ? "ad_newhouse_result_info" + city : "ad_newhouse_info" + city, AdEntity.class);
            if (adList != null && !adList.isEmpty()) {
                addAdInfo(list, isBanner, adList);
            }
        }

        return list;
    }

    // Inserts one ad after every 4 items (5 when a top banner is present), or appends it at the end
    private void addAdInfo(List<CmsNHListModel> list, boolean isBanner, List<AdEntity> adList) {
        // Worked positions with num 4: ad 0 goes to index 4, ad 1 to 9 and ad 2 to 14. The +i
        // skips the ads already inserted, keeping four other rows between ads. With num 5 they go
        // to 5, 11 and 17.
        int num = 4;
        if (isBanner) {
            num = 5;
        }
        for (int i = 0; i < adList.size(); i++) {
            ArrayList<AdEntity> infoList = new ArrayList<>();
            infoList.add(adList.get(i));
            CmsNHListModel topModel = new CmsNHListModel();
            topModel.setType(100);
            topModel.setAd(666);
            topModel.setBanner(infoList);
            // An index equal to or beyond the size appends instead. For example, with six rows and
            // num 4, ad 0 lands at 4 (size 7), ad 1 wants 9 and is appended at 7, and later ads
            // also append.
            if (list.size() > num * (i + 1) + i) {
                list.add(num * (i + 1) + i, topModel);
            } else {
                list.add(list.size(), topModel);
            }
        }
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIsHome(boolean isHome) {
        this.isHome = isHome;
    }

    public void setIsChild(boolean isChild) {
        this.isChild = isChild;
    }
}
