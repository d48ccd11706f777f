/*
 * Queries public expert data through CRM endpoints: a paged, filterable expert list, one expert's
 * details, and personal or company knowledge lists. Every request passes the same extra 15000L
 * argument to postCrm. SkillMapper turns each response row into a model. The list overloads chain
 * down to the five-argument version, supplying 0 for the industry and "" for the keyword when
 * those are not given.
 */
package com.valmeza.next.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valmeza.next.model.KnowledgeListResult;
import com.valmeza.next.model.PublicSkill;
import com.valmeza.next.model.SkillListResult;
import com.valmeza.next.network.ApiClient;
import com.valmeza.next.network.ApiException;
import com.valmeza.next.network.ApiResponseParser;
import com.valmeza.next.util.SkillMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专家（技能）接口
 */
public class SkillApi {

    private final ApiClient apiClient;

    public SkillApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public SkillListResult getPublicSkillList(long cityId, int from, int size)
            throws IOException, ApiException {
        // An industry id of 0 is passed, which the full overload treats as no industry filter.
        return getPublicSkillList(cityId, 0L, from, size);
    }

    /**
     * 获取公开专家列表（分页，默认 3 条/页）
     * 接口：POST /crm/user/mini/public/skillList
     */
    public SkillListResult getPublicSkillList(long cityId, long industryId, int from, int size)
            throws IOException, ApiException {
        // An empty keyword is passed, which the full overload leaves out of the request.
        return getPublicSkillList(cityId, industryId, from, size, "");
    }

    /**
     * Paging falls back to page 1 and three rows per page when from or size is non-positive.
     * Filters are added only when set: a positive city or industry id, or a non-blank keyword.
     * Unset filters are therefore absent from the body rather than sent as 0 or "". The keyword is
     * trimmed, so "  law " is sent as "law".
     */
    public SkillListResult getPublicSkillList(long cityId, long industryId, int from, int size, String keyword)
            throws IOException, ApiException {
        int page = from <= 0 ? 1 : from;
        int pageSize = size <= 0 ? 3 : size;

        Map<String, Object> body = new HashMap<>();
        body.put("from", page);
        body.put("size", pageSize);
        if (cityId > 0) {
            body.put("city_id", cityId);
        }
        if (industryId > 0) {
            body.put("industry_id", industryId);
        }
        if (keyword != null && !keyword.trim().isEmpty()) {
            body.put("keyword", keyword.trim());
        }

        JsonObject data = ApiResponseParser.requireObject(
                apiClient.postCrm("/crm/user/mini/public/skillList", body, false, 15000L));
        List<JsonObject> rows = ApiResponseParser.parseList(data);

        SkillListResult result = new SkillListResult();
        // Uses the server's total when present and otherwise the number of rows in this page. For
        // example, 3 rows and no total give 3.
        result.setTotal(data.has("total") ? data.get("total").getAsInt() : rows.size());

        List<PublicSkill> skills = new ArrayList<>();
        for (JsonObject row : rows) {
            skills.add(SkillMapper.fromSkillJson(row));
        }
        result.setList(skills);
        return result;
    }

    /**
     * 获取公开专家详情
     * 接口：POST /crm/user/mini/public/skillInfo
     */
    public PublicSkill getPublicSkillInfo(long skillId) throws IOException, ApiException {
        Map<String, Object> body = new HashMap<>();
        body.put("skill_id", skillId);
        JsonObject data = ApiResponseParser.requireObject(
                apiClient.postCrm("/crm/user/mini/public/skillInfo", body, false, 15000L));
        return SkillMapper.fromSkillJson(data);
    }

    /**
     * 获取个人知识库列表
     * 接口：POST /crm/user/mini/public/knowledgeList
     */
    public KnowledgeListResult getPersonalKnowledgeList(long skillId) throws IOException, ApiException {
        return fetchKnowledgeListResult("/crm/user/mini/public/knowledgeList", skillId, false);
    }

    /**
     * 获取企业知识库列表
     * 接口：POST /crm/user/mini/public/companyKnowledgeList
     */
    public KnowledgeListResult getCompanyKnowledgeList(long skillId) throws IOException, ApiException {
        return fetchKnowledgeListResult("/crm/user/mini/public/companyKnowledgeList", skillId, true);
    }

    /**
     * Shared by both knowledge-list calls; company chooses the mapper. Company rows are mapped
     * with their index, while personal rows get the id "knowledge-" plus the index, so ids depend
     * on position in this response. total is set only when it is a JSON primitive; otherwise it
     * keeps the KnowledgeListResult default. The untyped list holds whichever model type the
     * chosen mapper returns.
     */
    private KnowledgeListResult fetchKnowledgeListResult(String path, long skillId, boolean company)
            throws IOException, ApiException {
        Map<String, Object> body = new HashMap<>();
        body.put("skill_id", skillId);
        JsonObject data = ApiResponseParser.requireObject(apiClient.postCrm(path, body, false, 15000L));
        List<JsonObject> rows = ApiResponseParser.parseList(data);

        KnowledgeListResult result = new KnowledgeListResult();
        JsonElement totalElement = data.get("total");
        if (totalElement != null && totalElement.isJsonPrimitive()) {
            result.setTotal(totalElement.getAsInt());
        }
        List items = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            if (company) {
                items.add(SkillMapper.fromCompanyKnowledgeJson(rows.get(i), i));
            } else {
                items.add(SkillMapper.fromKnowledgeJson(rows.get(i), "knowledge-" + i));
            }
        }
        result.setList(items);
        return result;
    }
}
