/*
 * Lets the user pick which set of server hosts the app talks to. onCreate loads the host list
 * stored under domain_list, or builds and stores a default list when none exists, and shows it in
 * a RecyclerView. Tapping an entry marks it in the adapter, pushes each of its hosts into
 * ConfigManager, and saves the list and the chosen name. After half a second it closes every
 * tracked activity and kills the process.
 */
package com.valmeza.setting.activity;

import android.os.Bundle;
import android.os.Process;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.network.ConfigManager;
import com.zhuge.common.utils.ActivityCollector;
import com.zhuge.common.utils.SpUtils;
import com.valmeza.R;
import com.valmeza.setting.adapter.DomainSwitchingAdapter;
import com.valmeza.setting.entity.DomainEntity;

import java.util.ArrayList;
import java.util.List;

public class DomainSwitchingActivity extends BaseMVPActivity {

    @BindView(R.id.rv_domain_switch)
    RecyclerView mRvDomainSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null result and an empty result both count as nothing stored.
        List<DomainEntity> list = SpUtils.getListData(this, "domain_list", DomainEntity.class);
        if (list == null || list.isEmpty()) {
            list = new ArrayList<>();
            // Fills and persists the defaults, so later launches read the stored copy instead of
            // rebuilding it.
            addDomain(list);
        }
        DomainSwitchingAdapter adapter = new DomainSwitchingAdapter(list);
        mRvDomainSwitch.setLayoutManager(new LinearLayoutManager(this));
        mRvDomainSwitch.setAdapter(adapter);
        // position indexes the adapter's own data, which is the list saved below.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            DomainEntity entity = (DomainEntity) adapter1.getData().get(position);
            adapter.checked(position);
            // Each host of the chosen entry goes into ConfigManager before the list is saved.
            ConfigManager.getInstance().setH5HostConfig(entity.getH5Host());
            ConfigManager.getInstance().setHost(entity.getDftHost());
            ConfigManager.getInstance().setWeixinHost(entity.getWeixin());
            ConfigManager.getInstance().setZgHost(entity.getZgHost());
            ConfigManager.getInstance().setMapHost(entity.getMapHost());
            ConfigManager.getInstance().setTrendHost(entity.getTrendHost());
            ConfigManager.getInstance().setYmdHost(entity.getYmdHost());
            ConfigManager.getInstance().setCfYmdHost(entity.getCfymdHost());
            // Saves the adapter's whole list after checked(position) has run, and stores the
            // chosen entry's name separately under domain_name.
            SpUtils.putListData(this, "domain_list", adapter1.getData());
            SpUtils.putString(this, "domain_name", entity.getName());

            // The new hosts take effect only after the app is restarted
            showToast("应用退出中...");
            // The delay gives the toast 500 ms to show before restartAPP ends the process.
            mRvDomainSwitch.postDelayed(this::restartAPP, 500);
        });
    }

    /**
     * Clears the activity stack kept by ActivityCollector first, then kills this process; nothing
     * here launches the app again.
     */
    private void restartAPP() {
        ActivityCollector.removeAllActivity();
        Process.killProcess(Process.myPid());
    }

    /**
     * Builds default host entries, appends them to the given list, and saves that list under
     * domain_list, the key onCreate reads.
     */
    private void addDomain(List<DomainEntity> list) {
        DomainEntity entity = new DomainEntity("test环境", true);
        entity.setZgHost("http://napi.test.example");
        entity.setH5Host("https://m.test.example");
        entity.setDftHost("http://api.test.example");
        entity.setMapHost("http://map.test.example");
        entity.setTrendHost("http://cfj.test.example");
        entity.setWeixin("http://cfj.test.example");
        entity.setYmdHost("http://ymd-gapi.test.example");
        entity.setCfymdHost("http://xfymd-gapi.test.example");

        DomainEntity entity0 = new DomainEntity("beta环境", false);
        entity0.setZgHost("http://api.app-beta.example");
        entity0.setH5Host("https://m.test.example");
        entity0.setDftHost("http://api.site-beta.example");
        entity0.setMapHost("http://map.app-beta.example");
        entity0.setTrendHost("http://cfj.test.example");
        entity0.setWeixin("http://cfj.test.example");
        entity0.setYmdHost("http://ymd-gapi.test.example");
        entity0.setCfymdHost("http://xfymd-gapi.test.example");

        DomainEntity entity1 = new DomainEntity("stage环境", false);
        entity1.setZgHost("http://api.app-stage.example");
        entity1.setH5Host("https://m.test.example");
        entity1.setDftHost("http://api.site-stage.example");
        entity1.setMapHost("http://map.app-stage.example");
        entity1.setTrendHost("https://wxcfj.prod.example");
        entity1.setWeixin("http://wxcfj.prod.example");
        entity1.setYmdHost("http://ymd-gapi.test.example");
        entity1.setCfymdHost("http://xfymd-gapi.test.example");

        DomainEntity entity2 = new DomainEntity("product环境", false);
        entity2.setZgHost("https://api.prod.example");
        entity2.setH5Host("https://m.prod.example");
        entity2.setDftHost("https://oldapi.prod.example");
        entity2.setTrendHost("https://wxcfj.prod.example");
        entity2.setMapHost("http://map.gapi.prod.example");
        entity2.setYmdHost("https://ymd.gapi.prod.example");
        entity2.setCfymdHost("https://xfymd.gapi.prod.example");
        entity2.setWeixin("http://wxcfj.prod.example");


        list.add(entity);
        list.add(entity2);

        SpUtils.putListData(this, "domain_list", list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_domain_switching;
    }

    @Override
    public AbstractBasePresenter getPresenter() {
        // This screen has no presenter, so null is returned.
        return null;
    }
}
