/*
 * Wraps the user-related CRM endpoints in typed methods. Each method posts a parameter map through
 * the shared ApiClient, unwraps the envelope with ApiResponseParser, and maps the payload with
 * JsonReader, SkillMapper or LoginResult. An empty or unusable payload is handled differently per
 * method: some return null or false, others throw ApiException with a user-facing message. The
 * class keeps no state beyond the injected client, so its methods can be called in any order.
 */
package com.valmeza.next.api;

import com.google.gson.JsonObject;
import com.valmeza.next.model.LoginResult;
import com.valmeza.next.model.NavigationEntry;
import com.valmeza.next.model.PublicSkill;
import com.valmeza.next.network.ApiClient;
import com.valmeza.next.network.ApiEnvelope;
import com.valmeza.next.network.ApiException;
import com.valmeza.next.network.ApiResponseParser;
import com.valmeza.next.util.JsonReader;
import com.valmeza.next.util.SkillMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserApi {

    /**
     * Transport for every request in this class, supplied by the caller through the constructor.
     */
    private final ApiClient apiClient;

    public UserApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Returns null both when the response carries no data object and when the mapped skill has no
     * positive resolved id, so callers can treat null as "no skill". It is the only call here that
     * passes an explicit 15_000L value.
     */
    public PublicSkill getMySkillInfo() throws IOException, ApiException {
        ApiEnvelope envelope = apiClient.postCrm(
                "/crm/miniApp/user/skillInfo",
                new HashMap<String, Object>(),
                true,
                15_000L
        );
        JsonObject data = ApiResponseParser.optionalObject(envelope);
        if (data == null) {
            return null;
        }
        PublicSkill skill = SkillMapper.fromSkillJson(data);
        return skill.getResolvedId() > 0 ? skill : null;
    }

    /**
     * Turns the list payload into entries that always have a non-empty id and title, then orders
     * them by their sort field.
     */
    public List<NavigationEntry> getNavigationList() throws IOException, ApiException {
        ApiEnvelope envelope = apiClient.postCrm(
                "/crm/miniApp/navigation/list",
                new HashMap<String, Object>(),
                true
        );
        List<JsonObject> raw = ApiResponseParser.parseList(envelope.getData());
        List<NavigationEntry> list = new ArrayList<>();
        for (int i = 0; i < raw.size(); i++) {
            JsonObject item = raw.get(i);
            NavigationEntry entry = new NavigationEntry();
            // The id is read as a string first. If that is empty, the numeric form is tried. If
            // that is not positive, a positional id is used, so the fourth item without an id
            // becomes "navigation-3".
            String id = JsonReader.readString(item, "id");
            if (id.isEmpty()) {
                long numericId = JsonReader.readLong(item, "id", 0L);
                id = numericId > 0 ? String.valueOf(numericId) : "navigation-" + i;
            }
            entry.setId(id);
            entry.setTitle(JsonReader.readString(item, "title"));
            // An empty title is replaced by a fixed default label, so no entry has a blank title.
            if (entry.getTitle().isEmpty()) {
                entry.setTitle("功能入口");
            }
            entry.setIcon(JsonReader.readString(item, "icon"));
            entry.setUrl(JsonReader.readString(item, "url"));
            entry.setLink(JsonReader.readString(item, "link"));
            entry.setForceJump(JsonReader.readInt(item, "force_jump", 0));
            entry.setSort(JsonReader.readInt(item, "sort", 0));
            // custom_data is optional. icon_color is preferred and color is the fallback, and the
            // entry's icon colour is set only when one of them is non-empty.
            JsonObject customData = JsonReader.readObject(item.get("custom_data"));
            if (customData != null) {
                String iconColor = JsonReader.readString(customData, "icon_color");
                if (iconColor.isEmpty()) {
                    iconColor = JsonReader.readString(customData, "color");
                }
                if (!iconColor.isEmpty()) {
                    entry.setIconColor(iconColor);
                }
            }
            list.add(entry);
        }
        // Collections.sort is stable, so entries with equal sort values keep the server's order;
        // sorts 2, 0, 0 become 0, 0, 2 with the two zeros in their original order.
        Collections.sort(list, new Comparator<NavigationEntry>() {
            @Override
            public int compare(NavigationEntry left, NavigationEntry right) {
                return Integer.compare(left.getSort(), right.getSort());
            }
        });
        return list;
    }

    /**
     * Returns either a URL or base64 text, preferring qr_code_url, so callers must accept both
     * forms. It throws when the data object is missing or both fields are empty.
     */
    public String getFollowQrCode() throws IOException, ApiException {
        ApiEnvelope envelope = apiClient.postCrm(
                "/crm/miniApp/share/mpLoginQr",
                new HashMap<String, Object>(),
                true
        );
        JsonObject data = ApiResponseParser.optionalObject(envelope);
        if (data == null) {
            throw new ApiException("获取公众号二维码失败");
        }
        String qrCode = JsonReader.readString(data, "qr_code_url");
        if (qrCode.isEmpty()) {
            qrCode = JsonReader.readString(data, "qr_code_base64");
        }
        if (qrCode.isEmpty()) {
            throw new ApiException("获取公众号二维码失败");
        }
        return qrCode;
    }

    /**
     * Passes type through unchanged. The result is true only when data exists and auth is exactly
     * 1; a missing auth field reads as 0, giving false.
     */
    public boolean checkAuth(int type) throws IOException, ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        ApiEnvelope envelope = apiClient.postCrm("/crm/miniApp/user/auth", params, true);
        JsonObject data = ApiResponseParser.optionalObject(envelope);
        return data != null && JsonReader.readInt(data, "auth", 0) == 1;
    }

    public LoginResult updateUser(
            String realName,
            long cityId,
            String mobile,
            long industryId,
            String industryName,
            String industryDesc
    ) throws IOException, ApiException {
        // Null strings are sent as empty strings, so every key is always present in the request;
        // the numeric ids are sent as given.
        Map<String, Object> params = new HashMap<>();
        params.put("real_name", realName == null ? "" : realName);
        params.put("city_id", cityId);
        params.put("user_mobile", mobile == null ? "" : mobile);
        params.put("industry_id", industryId);
        params.put("industry_name", industryName == null ? "" : industryName);
        params.put("industry_desc", industryDesc == null ? "" : industryDesc);

        ApiEnvelope envelope = apiClient.postCrm("/crm/miniApp/user/update", params, true);
        JsonObject data = ApiResponseParser.optionalObject(envelope);
        if (data == null) {
            throw new ApiException("注册信息提交失败");
        }
        // A response that parses is still treated as a failure unless getIsRegister() is exactly
        // 1, so callers only ever receive a registered result.
        LoginResult result = LoginResult.fromJson(data);
        if (result.getIsRegister() != 1) {
            throw new ApiException("行业信息未生效，请稍后重试");
        }
        return result;
    }
}
