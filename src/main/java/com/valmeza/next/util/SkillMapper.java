/*
 * Converts loosely typed Gson JSON from the backend into the app's skill, city, knowledge and
 * communication-framework models. It tolerates fields that arrive as numbers, numeric strings,
 * nested objects or JSON text embedded in strings. fromSkillJson is the main entry: it runs the
 * full mapping and, if any step throws, falls back to a minimal mapping with only identity and
 * author fields. The full mapping relies on small readers (readString, readLong, firstNonEmpty)
 * that turn absent or malformed values into empty strings or caller-given defaults, so missing
 * text fields do not come back as null. Questions, contacts, locations and framework modules are
 * filtered for empty entries and ordered by their "sort" field before being stored, and profile
 * tabs are derived from fields that must already be set.
 */
package com.valmeza.next.util;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmeza.next.config.AppEnvironment;
import com.valmeza.next.model.CityItem;
import com.valmeza.next.model.CommunicationFramework;
import com.valmeza.next.model.FrameworkItem;
import com.valmeza.next.model.KnowledgeItem;
import com.valmeza.next.model.PublicSkill;
import com.valmeza.next.model.SkillContact;
import com.valmeza.next.model.SkillLocation;
import com.valmeza.next.model.SkillQuestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Holds no mutable state; every method is static and the private constructor prevents instances.
 */
public final class SkillMapper {

    private static final String TAG = "SkillMapper";

    private SkillMapper() {}

    /**
     * A null root yields an empty PublicSkill rather than null. The catch covers any runtime
     * failure inside mapSkillJson and retries with mapMinimalSkill, so one malformed field still
     * yields a skill with id, name and avatar.
     */
    public static PublicSkill fromSkillJson(JsonObject root) {
        if (root == null) {
            return new PublicSkill();
        }
        try {
            return mapSkillJson(root);
        } catch (Exception error) {
            return mapMinimalSkill(root);
        }
    }

    /**
     * Returns the trimmed QR code, or "" when it is blank or appears to be the author's avatar
     * image. Both values are normalised the same way and treated as the same image if they are
     * equal or either contains the other. With no avatar to compare against, the code is kept as
     * is.
     */
    public static String sanitizeWechatQrCode(String wechatQrCode, String avatarUrl) {
        if (TextUtils.isEmpty(wechatQrCode)) return "";
        String code = wechatQrCode.trim();
        String normalizedQr = normalizeComparableUrl(code);
        if (TextUtils.isEmpty(normalizedQr)) return "";
        String normalizedAvatar = normalizeComparableUrl(avatarUrl);
        if (TextUtils.isEmpty(normalizedAvatar)) return code;
        if (normalizedQr.equals(normalizedAvatar) || normalizedQr.contains(normalizedAvatar) || normalizedAvatar.contains(normalizedQr)) {
            return "";
        }
        return code;
    }

    /**
     * Both id fields default to 0 when absent; the display name prefers "city_name", falls back to
     * "name", and ends as "" when neither is set.
     */
    public static CityItem fromCityJson(JsonObject item) {
        CityItem city = new CityItem();
        long id = readLong(item, "id", 0L);
        long cityId = readLong(item, "city_id", 0L);
        city.setId(id);
        city.setCityId(cityId);
        city.setName(firstNonEmpty(readString(item, "city_name"), readString(item, "name")));
        return city;
    }

    /**
     * An id that is missing, zero or negative is replaced by fallbackId. The title gets a fixed
     * placeholder when blank, and here the "icon" field may stand in for a missing cover (see
     * readKnowledgeCover). doc_num is narrowed to int.
     */
    public static KnowledgeItem fromKnowledgeJson(JsonObject item, String fallbackId) {
        KnowledgeItem knowledge = new KnowledgeItem();
        long id = readLong(item, "id", 0L);
        knowledge.setId(id > 0 ? String.valueOf(id) : fallbackId);
        knowledge.setTitle(firstNonEmpty(readString(item, "title"), readString(item, "name"), "未命名知识库"));
        knowledge.setDesc(firstNonEmpty(readString(item, "desc"), readString(item, "description")));
        knowledge.setIcon(resolveKnowledgeIcon(readKnowledgeCover(item, true)));
        knowledge.setDocNum((int) readLong(item, "doc_num", 0L));
        return knowledge;
    }

    /**
     * Company entries carry no numeric id, so one is built from the list position and the name,
     * e.g. index 2 and name "Sales" give "company-2-Sales"; entries at different positions never
     * share an id even with equal names. Unlike fromKnowledgeJson, the "icon" field is never used
     * as the cover.
     */
    public static KnowledgeItem fromCompanyKnowledgeJson(JsonObject item, int index) {
        KnowledgeItem knowledge = new KnowledgeItem();
        String name = readString(item, "name");
        knowledge.setId("company-" + index + "-" + name);
        knowledge.setTitle(firstNonEmpty(name, "未命名企业知识库"));
        knowledge.setDesc(readString(item, "description"));
        knowledge.setIcon(resolveKnowledgeIcon(readKnowledgeCover(item, false)));
        knowledge.setDocNum((int) readLong(item, "doc_num", 0L));
        return knowledge;
    }

    /**
     * Never returns null: a null payload yields an empty framework. The generic title "客户沟通思维框架"
     * and a blank title are both shown as "沟通思维框架".
     */
    public static CommunicationFramework parsePreviewPayload(JsonObject payload) {
        CommunicationFramework result = new CommunicationFramework();
        if (payload == null) return result;
        String rawTitle = readString(payload, "title");
        if ("客户沟通思维框架".equals(rawTitle) || rawTitle.isEmpty()) {
            result.setTitle("沟通思维框架");
        } else {
            result.setTitle(rawTitle);
        }
        result.setSubtitle(readString(payload, "sub_title"));

        List<JsonObject> modules = readModuleList(payload);
        if (modules.isEmpty()) {
            result.setItems(Collections.<FrameworkItem>emptyList());
            return result;
        }

        List<FrameworkItem> items = new ArrayList<>();
        for (JsonObject module : modules) {
            List<String> keywords = readKeywords(module);
            // Modules without any usable keyword are dropped entirely, so a payload whose modules
            // all lack keywords ends with an empty item list.
            if (keywords.isEmpty()) continue;
            FrameworkItem item = new FrameworkItem();
            item.setTitle(firstNonEmpty(readString(module, "title"), readString(module, "code"), "未命名模块"));
            item.setColor(firstNonEmpty(readString(module, "color"), "#5B67F1"));
            item.setKeywords(joinKeywords(keywords));
            item.setDescription(readString(module, "description"));
            // A missing or unparseable sort becomes Long.MAX_VALUE, placing that module after
            // every numbered one.
            item.setSort(readLong(module, "sort", Long.MAX_VALUE));
            items.add(item);
        }

        // Collections.sort is stable, so equal sort values keep the order readModuleList produced;
        // e.g. sorts 2, missing, 1 end as 1, 2, missing.
        Collections.sort(items, new Comparator<FrameworkItem>() {
            @Override
            public int compare(FrameworkItem left, FrameworkItem right) {
                return Long.compare(left.getSort(), right.getSort());
            }
        });
        // The sort key only serves the ordering above; stripSort resets it to 0 on every item once
        // sorted.
        result.setItems(stripSort(items));
        return result;
    }

    /**
     * Tabs are added in a fixed order: personal knowledge, company knowledge, then the framework,
     * each only when its data is non-empty. A skill with nothing to show gets an empty list.
     */
    public static List<String> buildProfileTabs(PublicSkill skill) {
        List<String> tabs = new ArrayList<>();
        if (skill.getPersonalKnowledge() != null && !skill.getPersonalKnowledge().isEmpty()) {
            tabs.add("个人知识库");
        }
        if (skill.getCompanyKnowledge() != null && !skill.getCompanyKnowledge().isEmpty()) {
            tabs.add("企业知识库");
        }
        if (skill.getCommunicationFramework() != null && skill.getCommunicationFramework().hasItems()) {
            tabs.add("沟通思维框架");
        }
        return tabs;
    }

    /**
     * The tab list is stored rather than derived on read, so it must be recomputed whenever the
     * knowledge lists or the framework are replaced after mapping.
     */
    public static void rebuildProfileTabs(PublicSkill skill) {
        skill.setProfileTabs(buildProfileTabs(skill));
    }

    /**
     * Any exception thrown here is handled by fromSkillJson. Order matters in two places: the
     * WeChat QR code is compared with the already resolved avatar, and verification reads the
     * monthly performance set just before it.
     */
    private static PublicSkill mapSkillJson(JsonObject root) {
        PublicSkill skill = new PublicSkill();
        // "skill_id" is only the default when "id" is absent
        long skillId = readLong(root, "id", readLong(root, "skill_id", 0L));
        skill.setId(skillId > 0 ? String.valueOf(skillId) : "");
        skill.setName(readString(root, "name"));
        skill.setAuthorName(readString(root, "author_name"));
        // The avatar falls back to the environment default, so it is blank only if that default
        // is; this same value is compared against the WeChat QR code below.
        String authorAvatar = firstNonEmpty(readString(root, "author_avatar"), readString(root, "avatar"), AppEnvironment.getActive().getDefaultAvatarUrl());
        skill.setAvatar(authorAvatar);
        String desc = firstNonEmpty(readString(root, "desc"), readString(root, "description"));
        skill.setDescription(desc);
        skill.setDescFull(desc);
        // The preview keeps the first 48 UTF-16 chars; e.g. a 60-char description becomes 48 chars
        // plus "…" and is expandable, while a 48-char one is shown whole and not expandable.
        if (desc.length() > 48) {
            skill.setDescPreview(desc.substring(0, 48) + "…");
            skill.setCanExpandDesc(true);
        } else {
            skill.setDescPreview(desc);
            skill.setCanExpandDesc(false);
        }
        skill.setTags(readTags(root));
        skill.setCityName(readString(root, "city_name"));
        skill.setCityId(readLong(root, "city_id", 0L));
        skill.setCompanyId(readLong(root, "company_id", 0L));
        skill.setBotId(readLong(root, "bot_id", 0L));
        skill.setIndustryId(readLong(root, "industry_id", 0L));
        skill.setChannelCode(readString(root, "channel_code"));
        skill.setOwnerId(readLong(root, "author_user_id", 0L));
        skill.setGreeting(readString(root, "greeting"));
        skill.setQuestions(normalizeSkillQuestions(root.get("questions")));

        // The raw value is stored unchanged next to the sanitised one, so both the original and
        // the filtered value remain available.
        String rawWechatQrCode = readString(root, "wechat_qrcode");
        skill.setWechatQrCodeRaw(rawWechatQrCode);
        skill.setWechatQrCode(sanitizeWechatQrCode(rawWechatQrCode, authorAvatar));
        skill.setWechatChannel(firstNonEmpty(
                readString(root, "wechat_channel"),
                readString(root, "channels_finder_user_name")
        ));
        // QR codes for other platforms pass through resolveQrUrl, which keeps the trimmed original
        // when resolution gives null; unlike the WeChat code they are not compared with the
        // avatar.
        skill.setWechatChannelQrCode(resolveQrUrl(readString(root, "wechat_channel_qrcode")));
        skill.setDouyinQrCode(resolveQrUrl(readString(root, "douyin_qrcode")));
        skill.setXiaohongshuQrCode(resolveQrUrl(readString(root, "xiaohongshu_qrcode")));
        skill.setKuaishouQrCode(resolveQrUrl(readString(root, "kuaishou_qrcode")));
        skill.setEmail(readString(root, "email"));
        skill.setWebsiteUrl(normalizeWebsiteUrl(firstNonEmpty(readString(root, "website"), readString(root, "website_url"))));
        // The root "mobile" is only used when "contacts" yields no entry with a number.
        skill.setContacts(normalizeContacts(root.get("contacts"), readString(root, "mobile")));
        // Root is passed too so its top-level "address" can stand in when "locations" has no
        // usable entry.
        skill.setLocations(normalizeLocations(root.get("locations"), root));
        // preview_payload may be an object or JSON text inside a string; anything else reaches
        // parsePreviewPayload as null and gives an empty framework.
        skill.setCommunicationFramework(parsePreviewPayload(readJsonObject(root.get("preview_payload"))));
        // This mapping sets no knowledge lists, so at this point only the framework tab can
        // appear.
        skill.setProfileTabs(buildProfileTabs(skill));
        skill.setMonthlyPerformance(formatMonthlyPerformance(root.get("performance_monthly")));
        skill.setUsageCount((int) readLong(root, "use_count", 0L));
        // Verification needs both a positive, finite monthly performance (non-empty formatted
        // text) and auth_status exactly 1; auth_status 1 without performance stays unverified.
        skill.setVerified(!skill.getMonthlyPerformance().isEmpty() && readLong(root, "auth_status", 0L) == 1L);
        // The snake_case field wins; camelCase "authorGrade" is read only when the first is
        // missing, zero or negative.
        int authorGrade = (int) readLong(root, "author_grade", 0L);
        if (authorGrade <= 0) {
            authorGrade = (int) readLong(root, "authorGrade", 0L);
        }
        skill.setAuthorGrade(authorGrade);
        skill.setAuthorGradeText(
                firstNonEmpty(readString(root, "author_grade_text"), readString(root, "authorGradeText"))
        );
        return skill;
    }

    /**
     * Sets only id, name (with a placeholder), author name, avatar, greeting, owner id and an
     * empty tab list; every other field keeps PublicSkill's defaults.
     */
    private static PublicSkill mapMinimalSkill(JsonObject root) {
        PublicSkill skill = new PublicSkill();
        long skillId = readLong(root, "id", readLong(root, "skill_id", 0L));
        skill.setId(skillId > 0 ? String.valueOf(skillId) : "");
        skill.setName(firstNonEmpty(readString(root, "name"), "未命名专家"));
        skill.setAuthorName(readString(root, "author_name"));
        skill.setAvatar(firstNonEmpty(
                readString(root, "author_avatar"),
                readString(root, "avatar"),
                AppEnvironment.getActive().getDefaultAvatarUrl()
        ));
        skill.setGreeting(readString(root, "greeting"));
        skill.setOwnerId(readLong(root, "author_user_id", 0L));
        skill.setProfileTabs(Collections.<String>emptyList());
        return skill;
    }

    /**
     * Accepts a JSON object, or a string whose trimmed text starts with "{" and parses to an
     * object. Parse failures, arrays, other primitives and JSON null all give null.
     */
    private static JsonObject readJsonObject(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonObject()) return element.getAsJsonObject();
        if (element.isJsonPrimitive()) {
            String text = element.getAsString().trim();
            if (text.startsWith("{")) {
                try {
                    JsonElement parsed = JsonParser.parseString(text);
                    if (parsed.isJsonObject()) return parsed.getAsJsonObject();
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    /**
     * "modules_map" may be an array of objects or an object whose values are the modules, keys
     * ignored; in both shapes non-object entries are skipped, and any other shape gives an empty
     * list.
     */
    private static List<JsonObject> readModuleList(JsonObject payload) {
        JsonElement modulesElement = payload.get("modules_map");
        if (modulesElement == null || modulesElement.isJsonNull()) {
            return Collections.emptyList();
        }
        List<JsonObject> modules = new ArrayList<>();
        if (modulesElement.isJsonArray()) {
            JsonArray array = modulesElement.getAsJsonArray();
            for (JsonElement element : array) {
                if (element != null && element.isJsonObject()) {
                    modules.add(element.getAsJsonObject());
                }
            }
            return modules;
        }
        if (modulesElement.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : modulesElement.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (value == null || !value.isJsonObject()) continue;
                modules.add(value.getAsJsonObject());
            }
            return modules;
        }
        return modules;
    }

    /**
     * Mutates and returns the same list instance.
     */
    private static List<FrameworkItem> stripSort(List<FrameworkItem> items) {
        for (FrameworkItem item : items) {
            item.setSort(0L);
        }
        return items;
    }

    /**
     * Only a JSON array is read; entries that are not objects, or whose trimmed "question" is
     * blank, are skipped. popup_type becomes 1 only when exactly 1, so 2 becomes 0. A missing sort
     * becomes Long.MAX_VALUE, but unlike readSort, zero and negative values are kept, so they sort
     * first.
     */
    private static List<SkillQuestion> normalizeSkillQuestions(JsonElement questionsEl) {
        if (questionsEl == null || questionsEl.isJsonNull() || !questionsEl.isJsonArray()) {
            return Collections.emptyList();
        }
        List<SkillQuestion> list = new ArrayList<>();
        JsonArray array = questionsEl.getAsJsonArray();
        for (JsonElement el : array) {
            if (el == null || el.isJsonNull() || !el.isJsonObject()) continue;
            JsonObject obj = el.getAsJsonObject();
            String question = readString(obj, "question").trim();
            if (question.isEmpty()) continue;
            SkillQuestion q = new SkillQuestion();
            q.setQuestion(question);
            q.setPopupType(readLong(obj, "popup_type", 0L) == 1 ? 1 : 0);
            q.setSort(readLong(obj, "sort", Long.MAX_VALUE));
            list.add(q);
        }
        // Stable sort, so equal sort values keep their array order.
        Collections.sort(list, new Comparator<SkillQuestion>() {
            @Override
            public int compare(SkillQuestion left, SkillQuestion right) {
                return Long.compare(left.getSort(), right.getSort());
            }
        });
        return list;
    }

    /**
     * Keywords may be an array of primitives or one string split on ASCII or full-width commas,
     * e.g. "a，b, ,c" gives [a, b, c]. Objects and other shapes give none, which makes
     * parsePreviewPayload drop the module.
     */
    private static List<String> readKeywords(JsonObject module) {
        List<String> keywords = new ArrayList<>();
        JsonElement keywordsElement = module.get("keywords");
        if (keywordsElement == null || keywordsElement.isJsonNull()) {
            return keywords;
        }
        if (keywordsElement.isJsonArray()) {
            for (JsonElement element : keywordsElement.getAsJsonArray()) {
                addKeywordValue(keywords, element);
            }
            return keywords;
        }
        if (keywordsElement.isJsonPrimitive()) {
            String raw = keywordsElement.getAsString();
            if (TextUtils.isEmpty(raw)) {
                return keywords;
            }
            for (String part : raw.split("[,，]")) {
                String value = part.trim();
                if (!value.isEmpty()) {
                    keywords.add(value);
                }
            }
            return keywords;
        }
        return keywords;
    }

    /**
     * Only primitives count; nested arrays or objects inside the keyword array are ignored, as are
     * blank strings.
     */
    private static void addKeywordValue(List<String> keywords, JsonElement element) {
        if (element == null || element.isJsonNull()) return;
        if (element.isJsonPrimitive()) {
            String value = element.getAsString().trim();
            if (!value.isEmpty()) {
                keywords.add(value);
            }
        }
    }

    // ── 标签（author_tags 优先，fallback tags）─────────────────────────

    private static List<String> readTags(JsonObject item) {
        // An "author_tags" value that is present but yields no non-blank tag also falls through to
        // "tags".
        List<String> result = splitTagsElement(item.get("author_tags"));
        if (!result.isEmpty()) return result;
        return splitTagsElement(item.get("tags"));
    }

    /**
     * Accepts an array, a string holding a JSON array, or a comma-separated string. Bracketed text
     * is parsed and handled recursively as an array; if that parse throws, the raw text is split
     * on commas instead, so brackets and quotes remain inside the resulting tags.
     */
    private static List<String> splitTagsElement(JsonElement tagsEl) {
        if (tagsEl == null || tagsEl.isJsonNull()) {
            return Collections.emptyList();
        }
        if (tagsEl.isJsonArray()) {
            return splitTagsArray(tagsEl.getAsJsonArray());
        }
        if (tagsEl.isJsonPrimitive()) {
            String raw = tagsEl.getAsString();
            if (TextUtils.isEmpty(raw)) {
                return Collections.emptyList();
            }
            String trimmed = raw.trim();
            if (trimmed.startsWith("[") && trimmed.endsWith("]")) {
                try {
                    return splitTagsElement(JsonParser.parseString(trimmed));
                } catch (Exception ignored) {
                    // fallback to comma split
                }
            }
            List<String> result = new ArrayList<>();
            // Splits the untrimmed raw text and trims each part, so " a, b，c " gives [a, b, c].
            for (String part : raw.split("[,，]")) {
                String value = part.trim();
                if (!value.isEmpty()) {
                    result.add(value);
                }
            }
            return result;
        }
        return Collections.emptyList();
    }

    /**
     * Entries may be strings or objects; readStringElement takes an object's text from its first
     * non-empty known key, and blank results are skipped.
     */
    private static List<String> splitTagsArray(JsonArray arr) {
        List<String> tags = new ArrayList<>();
        for (JsonElement je : arr) {
            String tag = readStringElement(je);
            if (!tag.isEmpty()) {
                tags.add(tag);
            }
        }
        return tags;
    }

    /**
     * e.g. [a, b, c] gives "a / b / c"; an empty list gives "".
     */
    private static String joinKeywords(List<String> keywords) {
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < keywords.size(); index++) {
            if (index > 0) builder.append(" / ");
            builder.append(keywords.get(index));
        }
        return builder.toString();
    }

    /**
     * A null object and a missing key both read as "", so callers can chain results through
     * firstNonEmpty without null checks.
     */
    private static String readString(JsonObject obj, String key) {
        if (obj == null) return "";
        return readStringElement(obj.get(key));
    }

    /**
     * Objects are searched recursively in the fixed key order text, name, label, tag_name, value,
     * title; e.g. {"name":"x","text":""} gives "x" because the blank text is skipped. Arrays yield
     * "".
     */
    private static String readStringElement(JsonElement el) {
        if (el == null || el.isJsonNull()) return "";
        if (el.isJsonPrimitive()) {
            try {
                return el.getAsString().trim();
            } catch (Exception ignored) {
            }
            return "";
        }
        if (el.isJsonObject()) {
            JsonObject obj = el.getAsJsonObject();
            return firstNonEmpty(
                    readStringElement(obj.get("text")),
                    readStringElement(obj.get("name")),
                    readStringElement(obj.get("label")),
                    readStringElement(obj.get("tag_name")),
                    readStringElement(obj.get("value")),
                    readStringElement(obj.get("title"))
            );
        }
        return "";
    }

    /**
     * Reads a number or numeric string. When getAsLong fails with a format or type error, it
     * retries as double and truncates toward zero, e.g. "12.9" gives 12 and "-3.7" gives -3;
     * anything still unreadable gives fallback. obj must not be null.
     */
    private static long readLong(JsonObject obj, String key, long fallback) {
        JsonElement el = obj.get(key);
        if (el == null || el.isJsonNull()) return fallback;
        try {
            return el.getAsLong();
        } catch (NumberFormatException | ClassCastException e) {
            try {
                return (long) el.getAsDouble();
            } catch (Exception ignored) {
                return fallback;
            }
        }
    }

    /**
     * Both inputs go through the same resolution step, keeping the trimmed input when UrlUtils
     * returns null, and lower-casing makes the comparison case-insensitive.
     */
    private static String normalizeComparableUrl(String url) {
        if (TextUtils.isEmpty(url)) return "";
        String resolved = UrlUtils.resolveFilesUrl(url.trim());
        return (resolved != null ? resolved : url.trim()).toLowerCase();
    }

    /**
     * Contacts are sorted by readSort before entries without "mobile" or "number" are dropped.
     * Generated ids use the position in the sorted list, skipped entries included, so they may
     * have gaps, e.g. "contact-0", "contact-2".
     */
    private static List<SkillContact> normalizeContacts(JsonElement contactsElement, String fallbackMobile) {
        List<JsonObject> contactObjects = readObjectList(contactsElement);
        sortBySort(contactObjects);
        List<SkillContact> contacts = new ArrayList<>();
        for (int index = 0; index < contactObjects.size(); index++) {
            JsonObject item = contactObjects.get(index);
            String number = firstNonEmpty(readString(item, "mobile"), readString(item, "number"));
            if (number.isEmpty()) continue;
            SkillContact contact = new SkillContact();
            String id = readString(item, "id");
            contact.setId(id.isEmpty() ? "contact-" + index : id);
            contact.setNumber(number);
            contacts.add(contact);
        }
        // The top-level mobile is used only when no listed contact survived, and it gets the fixed
        // id "mobile".
        if (contacts.isEmpty() && !TextUtils.isEmpty(fallbackMobile)) {
            SkillContact mobile = new SkillContact();
            mobile.setId("mobile");
            mobile.setNumber(fallbackMobile.trim());
            mobile.setLabel("手机");
            contacts.add(mobile);
            return contacts;
        }
        // Labels depend on the final count: a single contact is labelled "手机", while two or more
        // get "手机号 1", "手机号 2" and so on.
        for (int index = 0; index < contacts.size(); index++) {
            contacts.get(index).setLabel(contacts.size() > 1 ? "手机号 " + (index + 1) : "手机");
        }
        return contacts;
    }

    /**
     * Same sort-then-filter pattern as normalizeContacts, keyed on a non-blank "address";
     * generated ids likewise follow sorted positions, and coordinates stay nullable.
     */
    private static List<SkillLocation> normalizeLocations(JsonElement locationsElement, JsonObject root) {
        List<JsonObject> locationObjects = readObjectList(locationsElement);
        sortBySort(locationObjects);
        List<SkillLocation> locations = new ArrayList<>();
        for (int index = 0; index < locationObjects.size(); index++) {
            JsonObject item = locationObjects.get(index);
            String address = readString(item, "address");
            if (address.isEmpty()) continue;
            SkillLocation location = new SkillLocation();
            String id = readString(item, "id");
            location.setId(id.isEmpty() ? "location-" + index : id);
            location.setCityName(readString(item, "city_name"));
            location.setAddress(address);
            location.setLatitude(readCoordinate(item, "latitude"));
            location.setLongitude(readCoordinate(item, "longitude"));
            locations.add(location);
        }
        // Root fields are consulted only when no listed location has an address; the fallback gets
        // the fixed id "address".
        if (!locations.isEmpty()) {
            return locations;
        }
        String address = readString(root, "address");
        if (address.isEmpty()) {
            return locations;
        }
        SkillLocation location = new SkillLocation();
        location.setId("address");
        location.setCityName(readString(root, "city_name"));
        location.setAddress(address);
        location.setLatitude(readCoordinate(root, "latitude"));
        location.setLongitude(readCoordinate(root, "longitude"));
        locations.add(location);
        return locations;
    }

    /**
     * Returns a fresh mutable list in every case, because sortBySort sorts it in place; non-object
     * entries are dropped.
     */
    private static List<JsonObject> readObjectList(JsonElement element) {
        if (element == null || element.isJsonNull() || !element.isJsonArray()) {
            return new ArrayList<>();
        }
        List<JsonObject> list = new ArrayList<>();
        JsonArray array = element.getAsJsonArray();
        for (JsonElement item : array) {
            if (item != null && item.isJsonObject()) {
                list.add(item.getAsJsonObject());
            }
        }
        return list;
    }

    /**
     * Sorts in place; Collections.sort is stable, so entries with equal keys keep their input
     * order.
     */
    private static void sortBySort(List<JsonObject> list) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject left, JsonObject right) {
                return Long.compare(readSort(left), readSort(right));
            }
        });
    }

    /**
     * Missing, unparseable, zero and negative sorts all map to Long.MAX_VALUE, e.g. sorts 3, 0, 1
     * order as 1, 3, 0.
     */
    private static long readSort(JsonObject item) {
        long sort = readLong(item, "sort", Long.MAX_VALUE);
        return sort > 0 ? sort : Long.MAX_VALUE;
    }

    /**
     * Non-numeric strings, objects, arrays, NaN and infinities give null rather than 0, so an
     * unknown coordinate is not confused with a real point at 0.
     */
    private static Double readCoordinate(JsonObject obj, String key) {
        JsonElement el = obj.get(key);
        if (el == null || el.isJsonNull() || !el.isJsonPrimitive()) {
            return null;
        }
        try {
            double value = el.getAsDouble();
            return Double.isNaN(value) || Double.isInfinite(value) ? null : value;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Accepts a JSON number or numeric string and appends "万"; whole values drop the fraction,
     * e.g. 3.0 gives "3万" and 2.5 gives "2.5万". Zero, negatives, non-finite values, blank strings
     * and anything unparseable give "".
     */
    private static String formatMonthlyPerformance(JsonElement performanceElement) {
        if (performanceElement == null || performanceElement.isJsonNull()) {
            return "";
        }
        try {
            double value;
            if (performanceElement.isJsonPrimitive() && performanceElement.getAsJsonPrimitive().isNumber()) {
                value = performanceElement.getAsDouble();
            } else {
                String raw = performanceElement.getAsString().trim();
                if (raw.isEmpty()) {
                    return "";
                }
                value = Double.parseDouble(raw);
            }
            if (!Double.isFinite(value) || value <= 0) {
                return "";
            }
            // Equality with Math.rint detects integral doubles; the long cast avoids Java printing
            // 3.0 with a trailing ".0".
            if (value == Math.rint(value)) {
                return (long) value + "万";
            }
            return value + "万";
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Paths starting with "/assets/" are returned as given; anything else is resolved via UrlUtils
     * and becomes "" when that gives null.
     */
    private static String resolveKnowledgeIcon(String rawIcon) {
        if (TextUtils.isEmpty(rawIcon)) return "";
        String trimmed = rawIcon.trim();
        if (trimmed.startsWith("/assets/")) {
            return trimmed;
        }
        String resolved = UrlUtils.resolveFilesUrl(trimmed);
        return resolved != null ? resolved : "";
    }

    /**
     * Looks up "cover_url", "coverUrl", then "cover". Only when all are blank and
     * allowIconFallback is true is "icon" considered, and it is used only when it contains a
     * slash.
     */
    private static String readKnowledgeCover(JsonObject item, boolean allowIconFallback) {
        String cover = firstNonEmpty(
                readKnowledgeCoverElement(item == null ? null : item.get("cover_url")),
                readKnowledgeCoverElement(item == null ? null : item.get("coverUrl")),
                readKnowledgeCoverElement(item == null ? null : item.get("cover"))
        );
        if (!cover.isEmpty() || !allowIconFallback) {
            return cover;
        }
        String icon = readKnowledgeCoverElement(item.get("icon"));
        return looksLikeKnowledgeCoverUrl(icon) ? icon : "";
    }

    /**
     * Every accepted prefix also contains "/", so the result is true exactly when the trimmed
     * value contains a slash, e.g. "book" gives false and "img/a.png" gives true.
     */
    private static boolean looksLikeKnowledgeCoverUrl(String value) {
        if (TextUtils.isEmpty(value)) return false;
        String trimmed = value.trim();
        return trimmed.startsWith("http://")
                || trimmed.startsWith("https://")
                || trimmed.startsWith("//")
                || trimmed.startsWith("/")
                || trimmed.contains("/");
    }

    /**
     * Cover values may be plain strings or objects searched recursively in the order url,
     * cover_url, src, path; arrays and unreadable primitives give "".
     */
    private static String readKnowledgeCoverElement(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return "";
        }
        if (element.isJsonPrimitive()) {
            try {
                return element.getAsString().trim();
            } catch (Exception ignored) {
                return "";
            }
        }
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            return firstNonEmpty(
                    readKnowledgeCoverElement(object.get("url")),
                    readKnowledgeCoverElement(object.get("cover_url")),
                    readKnowledgeCoverElement(object.get("src")),
                    readKnowledgeCoverElement(object.get("path"))
            );
        }
        return "";
    }

    /**
     * Resolution is tried on the untrimmed value; on null the trimmed input is returned, so unlike
     * resolveKnowledgeIcon an unresolvable value is kept.
     */
    private static String resolveQrUrl(String url) {
        if (TextUtils.isEmpty(url)) return "";
        String resolved = UrlUtils.resolveFilesUrl(url);
        return resolved != null ? resolved : url.trim();
    }

    private static String normalizeWebsiteUrl(String url) {
        if (TextUtils.isEmpty(url)) return "";
        String trimmed = url.trim();
        if (!trimmed.startsWith("http://") && !trimmed.startsWith("https://")) {
            return "https://" + trimmed;
        }
        return trimmed;
    }

    /**
     * Returns the first non-null, non-blank value, trimmed; with no such value, or no arguments,
     * returns "". Every field set through it is therefore stored trimmed.
     */
    private static String firstNonEmpty(String... values) {
        for (String value : values) {
            if (value != null && !value.trim().isEmpty()) {
                return value.trim();
            }
        }
        return "";
    }
}
