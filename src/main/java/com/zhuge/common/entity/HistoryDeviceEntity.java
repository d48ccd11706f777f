/*
 * Parses a JSON text into the inherited code, error and message fields and an optional DataBean
 * that holds one status string. parseJson returns null when the text is not valid JSON.
 */
package com.zhuge.common.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryDeviceEntity extends BaseEntity {

    private DataBean data;

    public static HistoryDeviceEntity parseJson(String jsonData) {
        HistoryDeviceEntity historyDeviceEntity = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonData);

            historyDeviceEntity = new HistoryDeviceEntity();
            int code = jsonObject.optInt("code");
            int error = jsonObject.optInt("error");
            String message = jsonObject.optString("message");
            historyDeviceEntity.setMessage(message);
            historyDeviceEntity.setCode(code);
            historyDeviceEntity.setError(error);

            // A missing or non-object data leaves data null; {"code":1,"data":{"status":"2"}}
            // yields code 1, error 0, message "" and status "2".
            JSONObject dataObject = jsonObject.optJSONObject("data");
            if (dataObject != null) {
                String status = dataObject.optString("status");
                DataBean dataBean = new DataBean();
                dataBean.setStatus(status);
                historyDeviceEntity.setData(dataBean);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Resetting to null means callers never see a partly filled entity and must null-check
            // the result.
            historyDeviceEntity = null;
        }

        return historyDeviceEntity;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
