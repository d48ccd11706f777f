/*
 * Copies extras from CallFeedbackActivity's launching intent into its @Autowired fields when
 * inject is called with that activity. Each field uses its current value as the default. A missing
 * key, or for string fields a missing extras bundle, leaves the field as it was.
 */
package com.valmeza.setting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CallFeedbackActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if target is not a CallFeedbackActivity.
        CallFeedbackActivity substitute = (CallFeedbackActivity) target;
        // Example: with no "houseId" key the field stays null, its initial value; with "houseId"
        // present, that string replaces it.
        substitute.houseId = substitute.getIntent().getExtras() == null ? substitute.houseId : substitute.getIntent().getExtras().getString("houseId", substitute.houseId);
        // getIntExtra needs no null-extras check because it returns the default itself. The
        // default is the field's current value, which is 1 from its initializer on a fresh
        // activity.
        substitute.house_type = substitute.getIntent().getIntExtra("house_type", substitute.house_type);


        // The remaining string fields follow the same rule. CallFeedbackActivity's onCreate also
        // assigns house_type directly from the same extra, with 1 as the fallback.
        substitute.city = substitute.getIntent().getExtras() == null ? substitute.city : substitute.getIntent().getExtras().getString("city", substitute.city);
        substitute.house_name = substitute.getIntent().getExtras() == null ? substitute.house_name : substitute.getIntent().getExtras().getString("house_name", substitute.house_name);
        substitute.borough_id = substitute.getIntent().getExtras() == null ? substitute.borough_id : substitute.getIntent().getExtras().getString("borough_id", substitute.borough_id);
        substitute.broker_real_name = substitute.getIntent().getExtras() == null ? substitute.broker_real_name : substitute.getIntent().getExtras().getString("broker_real_name", substitute.broker_real_name);
        substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString("source", substitute.source);
        substitute.gov_id = substitute.getIntent().getExtras() == null ? substitute.gov_id : substitute.getIntent().getExtras().getString("gov_id", substitute.gov_id);
        substitute.broker_usename = substitute.getIntent().getExtras() == null ? substitute.broker_usename : substitute.getIntent().getExtras().getString("broker_usename", substitute.broker_usename);
        substitute.broker_id = substitute.getIntent().getExtras() == null ? substitute.broker_id : substitute.getIntent().getExtras().getString("broker_id", substitute.broker_id);

    }
}
