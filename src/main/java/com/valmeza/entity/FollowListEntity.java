/*
 * Turns a JSON text into a FollowListEntity. parseJson copies message, code and error into the
 * inherited envelope fields, then maps each object in the data array to an FrBorough with an id, a
 * name and a count. The JSONObject is obtained through NBSJSONObjectInstrumentation.init.
 */
package com.valmeza.entity;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.valmeza.bean.FrBorough;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class FollowListEntity extends BaseEntity {

    private List<FrBorough> data;

    public static FollowListEntity parseJson(String json) {
        FollowListEntity followListEntity = null;
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
            followListEntity = new FollowListEntity();
            followListEntity.setMessage(jsonObject.optString("message"));
            followListEntity.setCode(jsonObject.optInt("code"));
            followListEntity.setError(jsonObject.optInt("error"));
            // optJSONArray yields null when data is missing or is not an array; in that case data
            // stays null rather than becoming an empty list.
            JSONArray array = jsonObject.optJSONArray("data");
            if (array != null) {
                int length = array.length();
                List<FrBorough> list = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    // Array elements that are not objects are skipped: with data
                    // [{"borough_id":"7"}, 3] the list gets one FrBorough, with borough_name ""
                    // and borough_num 0.
                    JSONObject object = array.optJSONObject(i);
                    if (object != null) {
                        FrBorough frBorough = new FrBorough();
                        frBorough.setBorough_id(object.optString("borough_id"));
                        frBorough.setBorough_name(object.optString("borough_name"));
                        frBorough.setBorough_num(object.optInt("borough_num",0));
                        list.add(frBorough);
                    }
                }
                followListEntity.setData(list);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSONException the caller gets null rather than a half-filled entity.
            followListEntity = null;
        }

        return followListEntity;
    }


    public List<FrBorough> getData() {
        return data;
    }

    public void setData(List<FrBorough> data) {
        this.data = data;
    }
}
