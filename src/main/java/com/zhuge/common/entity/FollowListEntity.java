/*
 * Builds a FollowListEntity from a JSON string by hand with org.json. The top-level message, code
 * and error go into fields set through BaseEntity's setters, and each object in the data array
 * becomes one FrBorough. Parsing uses the opt readers, so missing keys give defaults instead of
 * errors.
 */
package com.zhuge.common.entity;

import com.zhuge.common.bean.FrBorough;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowListEntity extends BaseEntity {

    private List<FrBorough> data;

    public static FollowListEntity parseJson(String response) {
        try {
            JSONObject jo = new JSONObject(response);
            FollowListEntity returnEntity = new FollowListEntity();
            returnEntity.setMessage(jo.optString("message"));
            returnEntity.setCode(jo.optInt("code"));
            returnEntity.setError(jo.optInt("error"));
            // If data is absent or is not an array, the entity's data stays null; an empty array
            // gives an empty list instead.
            JSONArray jsonArray = jo.optJSONArray("data");
            if (jsonArray != null) {

                List<FrBorough> datas = new ArrayList<>();
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    // Entries that are not objects are skipped, so [{"borough_id":"5"}, 7] gives a
                    // one-item list whose missing borough_num becomes 0.
                    JSONObject object = jsonArray.optJSONObject(i);

                    if (object != null) {
                        FrBorough frBorough = new FrBorough();
                        frBorough.setBorough_id(object.optString("borough_id"));
                        frBorough.setBorough_name(object.optString("borough_name"));
                        frBorough.setBorough_num(object.optInt("borough_num", 0));
                        datas.add(frBorough);
                    }
                }
                returnEntity.setData(datas);
            }

            return returnEntity;
        } catch (JSONException e) {
            // Reached when the response is not a valid JSON object; the trace is printed and null
            // is returned, so callers must null-check the result.
            e.printStackTrace();
            return null;
        }
    }

    public List<FrBorough> getData() {
        return data;
    }

    public void setData(List<FrBorough> data) {
        this.data = data;
    }
}
