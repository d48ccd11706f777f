/*
 * Shows a paged list of newly opened housing complexes for the current city and the current
 * year-month, with pull-to-refresh and load-more. requestData sends the city, date, page and
 * limit. The reply is flattened into one list of typed rows: 3 for a last-month marker, 1 for a
 * header, and 2 for a complex. The models list and the page counter are shared by the request
 * callbacks, the refresh handlers and the tag-click handler. A refresh or a type-3 tag resets page
 * to 0, which replaces the list. A load-more raises page by one, which appends to it.
 */
package com.valmeza.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valmeza.R;
import com.valmeza.adapter.CmsNewOpenComplexListAdapter;
import com.valmeza.app.AppContext;
import com.valmeza.config.ApiUrls;
import com.valmeza.cms.newhouse.activity.newhousedetail.CmsNewHouseDetailActivity;
import com.valmeza.cms.newhouse.entity.CmsNewOpenComplexEntity;
import com.valmeza.network.HttpManager;
import com.valmeza.model.NewOpenComplexModel;
import com.valmeza.model.TagItem;
import com.valmeza.utils.TimeUtil;
import com.valmeza.widget.ImageViewLoading;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CmsNewOpenComplexListFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @Bind(R.id.refresh_layout_hot)
    SmartRefreshLayout refresh_layout_hot;
    @Bind(R.id.recycler_hot_list)
    RecyclerView recycler_hot_list;
    @Bind(R.id.imageview_loading)
    ImageViewLoading imageview_loading;
    /**
     * Created in setupViews. The response callback calls it, so setupViews must run before the
     * first request.
     */
    private CmsNewOpenComplexListAdapter listAdapter;
    /**
     * The adapter is given this same list object. Rows are added or cleared here, then shown by
     * calling notifyDataSetChanged.
     */
    List<NewOpenComplexModel> models = new ArrayList<>();

    /**
     * Zero-based page index. Page 0 is the first page, and a successful reply for it replaces all
     * rows instead of appending.
     */
    private int page = 0;
    private int pageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot_house_list, container, false);
        ButterKnife.bind(this, view);
        // setupViews comes before requestData so that listAdapter and the refresh layout exist
        // before any callback uses them.
        setupViews();
        requestData(TimeUtil.getYearMonth());
        return view;
    }

    //网络请求
    private void requestData(String date) {
        // Copies the page this request asks for, so each callback judges its own request even if
        // page has moved on. Example: page becomes 2 on load-more and the request fails, so page
        // is set back to 1.
        final int requestPage = page;
        Map<String, String> params = new HashMap<>();
        params.put("city", AppContext.getInstance().getCurrentCity().getCity());
        params.put("date", date);
        params.put("page", "" + page);
        params.put("limit", "" + pageSize);
        HttpManager.getInstance().request(tag, ApiUrls.getInstance().getNewOpenComplexUrl(), params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Rolls back only while page still equals the page this request asked for. A
                // refresh that reset page to 0 in the meantime is not undone, and page 0 is never
                // rolled back. This runs before the activity check, so the counter is corrected
                // even when the screen is closing.
                if (requestPage > 0 && page == requestPage) page = requestPage - 1;
                // The view fields are not touched once the activity is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) return;
                refresh_layout_hot.finishRefresh();
                refresh_layout_hot.finishLoadMore();
            }

            @Override
            public void onResponse(String s, int i) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                try {
                    CmsNewOpenComplexEntity complexes = new Gson().fromJson(s, CmsNewOpenComplexEntity.class);
                    if (complexes != null && complexes.getError() == 0) {
                        // Old rows are cleared only after a reply with error 0 for page 0. A
                        // failed first-page reload keeps the old list on screen.
                        if (requestPage == 0) models.clear();
                        List<CmsNewOpenComplexEntity.DataBean> data = complexes.getData();
                        if (data != null && !data.isEmpty()) {
                            for (CmsNewOpenComplexEntity.DataBean dataBean : data) {
                                if (dataBean != null) {
                                    //上个月的推荐
                                    if ("1".equals(dataBean.getLastMonth())) {
                                        NewOpenComplexModel normalJsonModel = new NewOpenComplexModel();
                                        normalJsonModel.setType(3);
                                        models.add(normalJsonModel);
                                    }
                                    //头部
                                    if (dataBean.getSetTop() != null) {
                                        NewOpenComplexModel headJsonModel = new NewOpenComplexModel();
                                        headJsonModel.setType(1);
                                        headJsonModel.setHeader(dataBean.getSetTop());
                                        models.add(headJsonModel);
                                    }
                                    //正常列表
                                    List<CmsNewOpenComplexEntity.DataBean.NewBuildBean> newBuild = dataBean.getNewBuild();
                                    if (newBuild != null && !newBuild.isEmpty()) {
                                        // Each newBuild item becomes one type-2 row. Example: an
                                        // entry with lastMonth "1", a setTop value and three
                                        // builds yields five rows, in the order 3, 1, 2, 2, 2.
                                        for (CmsNewOpenComplexEntity.DataBean.NewBuildBean complex : newBuild) {
                                            if (newBuild != null) {
                                                NewOpenComplexModel normalJsonModel = new NewOpenComplexModel();
                                                normalJsonModel.setType(2);
                                                normalJsonModel.setComplex(complex);
                                                models.add(normalJsonModel);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Rows added before the exception stay in models. The finally block then shows
                    // them.
                    e.printStackTrace();
                } finally {
                    // Runs even when parsing throws, so the list always redraws from whatever
                    // models holds and the refresh or load-more spinner stops.
                    listAdapter.notifyDataSetChanged();
                    refresh_layout_hot.finishRefresh();
                    refresh_layout_hot.finishLoadMore();
                }
            }
        });

    }

    private void setupViews() {
        refresh_layout_hot.a(new ClassicsHeader(getContext()).c(0));
        refresh_layout_hot.a(new ClassicsFooter(getContext()).c(0));
        refresh_layout_hot.a(this);

        // The adapter gets models itself, not a copy.
        listAdapter = new CmsNewOpenComplexListAdapter(getActivity(), models);
        recycler_hot_list.setAdapter(listAdapter);
        listAdapter.setTagClickListener(new CmsNewOpenComplexListAdapter.TagClickListener() {
            @Override
            public void onTagClick(TagItem tagItem) {
                // The tag's position indexes models. Type 2 opens the complex detail with the
                // current city, the complex id and the thumb. Type 3 reloads from the first page.
                // Other types do nothing.
                int type = tagItem.getType();
                int position = tagItem.getPosition();
                NewOpenComplexModel model = models.get(position);
                switch (type) {
                    case 2:
                        String id = model.getComplex().getId();
                        String thumb = model.getComplex().getThumb();
                        CmsNewHouseDetailActivity.start(getActivity(), AppContext.getInstance().getCurrentCity().getCity(), id, thumb);
                        break;
                    case 3:
                        reloadFirstPage();
                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts from page 0.
        reloadFirstPage();
    }

    /**
     * Both reload paths reset page first, so the request clears and replaces the list. The date is
     * always the current year-month.
     */
    private void reloadFirstPage() {
        this.page = 0;
        requestData(TimeUtil.getYearMonth());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent. If the request fails, the page is
        // stepped back so the next load-more asks for it again.
        this.page = page + 1;
        // Example: after two successful loads page is 2. A failed third load sets page to 3, then
        // the error callback puts it back to 2.
        requestData(TimeUtil.getYearMonth());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding sets the three bound view fields to null through the binder's unbind.
        ButterKnife.unbind(this);
    }
}
