/*
 * A null-tolerant holder for one public skill as the app shows it: identity and author,
 * description variants, tags, numeric location and owner ids, greeting and suggested questions,
 * social QR codes and contact details, knowledge lists with totals, and profile display flags.
 * Every String setter turns null into "" and every list or framework setter turns null into a
 * fresh empty object, so callers can read fields without null checks. A few derived getters
 * combine fields: a display name with fallbacks, a numeric id parsed from the text id, contact-bar
 * visibility checks, and knowledge content counts that add stored totals to per-item document
 * numbers.
 */
package com.valmeza.next.model;

import java.util.ArrayList;
import java.util.List;

/**
 * App-friendly public skill model.
 */
public class PublicSkill {
    /**
     * Starts as "" and stays non-null through setId, so getResolvedId always has a string to
     * parse.
     */
    private String id = "";
    private String name = "";
    private String authorName = "";
    private String avatar = "";
    private String description = "";
    private String descPreview = "";
    private String descFull = "";
    /**
     * Stored as given; nothing here derives it from the lengths of descPreview or descFull.
     */
    private boolean canExpandDesc;
    /**
     * Starts empty, and its setter swaps null for a new list, so getTags never returns null; a
     * non-null list passed in is kept by reference, not copied.
     */
    private List<String> tags = new ArrayList<>();

    private String cityName = "";
    /**
     * Numeric ids default to 0 and their setters store any value unchanged, negatives included.
     */
    private long cityId;
    private long companyId;
    private long botId;
    private long industryId;
    private String channelCode = "";
    private long ownerId;

    private String greeting = "";
    private List<SkillQuestion> questions = new ArrayList<>();

    private String wechatQrCode = "";
    private String wechatQrCodeRaw = "";
    private String wechatChannel = "";
    private String wechatChannelQrCode = "";
    private String douyinQrCode = "";
    private String xiaohongshuQrCode = "";
    private String kuaishouQrCode = "";
    private String email = "";
    private String websiteUrl = "";
    private List<SkillContact> contacts = new ArrayList<>();
    private List<SkillLocation> locations = new ArrayList<>();

    /**
     * Never null: it starts as a new instance and setCommunicationFramework replaces null with
     * another new one.
     */
    private CommunicationFramework communicationFramework = new CommunicationFramework();
    private List<KnowledgeItem> personalKnowledge = new ArrayList<>();
    /**
     * Kept at zero or above by its setter; getPersonalKnowledgeContentCount starts its sum from
     * this value.
     */
    private int personalKnowledgeTotal;
    private List<KnowledgeItem> companyKnowledge = new ArrayList<>();
    private int companyKnowledgeTotal;

    private List<String> profileTabs = new ArrayList<>();
    private String monthlyPerformance = "";
    private int authorGrade;
    private String authorGradeText = "";
    private boolean verified;
    private int usageCount;
    private boolean expanded;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    /**
     * Parses the text id as a long and falls back to 0 when it is not numeric, e.g. "" or "12a"
     * gives 0 and "42" gives 42; Long.parseLong accepts a leading sign, so "-5" gives -5.
     */
    public long getResolvedId() {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException ex) {
            return 0L;
        }
    }

    /**
     * Tries the trimmed name first, then the trimmed author name, and uses the fixed literal below
     * only when both are blank; a name of "  " with author " Li " returns "Li".
     */
    public String getDisplayName() {
        if (name != null && !name.trim().isEmpty()) {
            return name.trim();
        }
        if (authorName != null && !authorName.trim().isEmpty()) {
            return authorName.trim();
        }
        return "专家";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName == null ? "" : authorName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar == null ? "" : avatar;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
    }

    public String getDescPreview() {
        return descPreview;
    }

    public void setDescPreview(String descPreview) {
        this.descPreview = descPreview == null ? "" : descPreview;
    }

    public String getDescFull() {
        return descFull;
    }

    public void setDescFull(String descFull) {
        this.descFull = descFull == null ? "" : descFull;
    }

    public boolean isCanExpandDesc() {
        return canExpandDesc;
    }

    public void setCanExpandDesc(boolean canExpandDesc) {
        this.canExpandDesc = canExpandDesc;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags == null ? new ArrayList<String>() : tags;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName == null ? "" : cityName;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public long getBotId() {
        return botId;
    }

    public void setBotId(long botId) {
        this.botId = botId;
    }

    public long getIndustryId() {
        return industryId;
    }

    public void setIndustryId(long industryId) {
        this.industryId = industryId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode == null ? "" : channelCode;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting == null ? "" : greeting;
    }

    public List<SkillQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<SkillQuestion> questions) {
        this.questions = questions == null ? new ArrayList<SkillQuestion>() : questions;
    }

    public String getWechatQrCode() {
        return wechatQrCode;
    }

    public void setWechatQrCode(String wechatQrCode) {
        this.wechatQrCode = wechatQrCode == null ? "" : wechatQrCode;
    }

    public String getWechatQrCodeRaw() {
        return wechatQrCodeRaw;
    }

    public void setWechatQrCodeRaw(String wechatQrCodeRaw) {
        this.wechatQrCodeRaw = wechatQrCodeRaw == null ? "" : wechatQrCodeRaw;
    }

    public String getWechatChannel() {
        return wechatChannel;
    }

    public void setWechatChannel(String wechatChannel) {
        this.wechatChannel = wechatChannel == null ? "" : wechatChannel;
    }

    public String getWechatChannelQrCode() {
        return wechatChannelQrCode;
    }

    public void setWechatChannelQrCode(String wechatChannelQrCode) {
        this.wechatChannelQrCode = wechatChannelQrCode == null ? "" : wechatChannelQrCode;
    }

    public String getDouyinQrCode() {
        return douyinQrCode;
    }

    public void setDouyinQrCode(String douyinQrCode) {
        this.douyinQrCode = douyinQrCode == null ? "" : douyinQrCode;
    }

    public String getXiaohongshuQrCode() {
        return xiaohongshuQrCode;
    }

    public void setXiaohongshuQrCode(String xiaohongshuQrCode) {
        this.xiaohongshuQrCode = xiaohongshuQrCode == null ? "" : xiaohongshuQrCode;
    }

    public String getKuaishouQrCode() {
        return kuaishouQrCode;
    }

    public void setKuaishouQrCode(String kuaishouQrCode) {
        this.kuaishouQrCode = kuaishouQrCode == null ? "" : kuaishouQrCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email == null ? "" : email;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl == null ? "" : websiteUrl;
    }

    public List<SkillContact> getContacts() {
        return contacts;
    }

    public void setContacts(List<SkillContact> contacts) {
        this.contacts = contacts == null ? new ArrayList<SkillContact>() : contacts;
    }

    public List<SkillLocation> getLocations() {
        return locations;
    }

    public void setLocations(List<SkillLocation> locations) {
        this.locations = locations == null ? new ArrayList<SkillLocation>() : locations;
    }

    /**
     * Only checks that at least one contact entry exists; entries with an empty number still
     * count.
     */
    public boolean hasPhones() {
        return contacts != null && !contacts.isEmpty();
    }

    /**
     * True when the channel name or its QR code has non-whitespace text; either one is enough.
     */
    public boolean hasChannels() {
        return !isBlank(wechatChannel) || !isBlank(wechatChannelQrCode);
    }

    public boolean hasAddresses() {
        return locations != null && !locations.isEmpty();
    }

    /**
     * Any single filled contact source makes the bar visible; wechatQrCodeRaw is not checked, so a
     * skill with only that field set returns false.
     */
    public boolean hasContactBar() {
        return hasPhones()
                || hasChannels()
                || !isBlank(douyinQrCode)
                || !isBlank(xiaohongshuQrCode)
                || !isBlank(kuaishouQrCode)
                || !isBlank(email)
                || hasAddresses()
                || !isBlank(websiteUrl)
                || !isBlank(wechatQrCode);
    }

    /**
     * Whitespace-only text counts as blank, so " " does not make a contact item show.
     */
    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public CommunicationFramework getCommunicationFramework() {
        return communicationFramework;
    }

    public void setCommunicationFramework(CommunicationFramework communicationFramework) {
        this.communicationFramework = communicationFramework == null
                ? new CommunicationFramework()
                : communicationFramework;
    }

    public List<KnowledgeItem> getPersonalKnowledge() {
        return personalKnowledge;
    }

    public void setPersonalKnowledge(List<KnowledgeItem> personalKnowledge) {
        this.personalKnowledge = personalKnowledge == null
                ? new ArrayList<KnowledgeItem>()
                : personalKnowledge;
    }

    public int getPersonalKnowledgeTotal() {
        return personalKnowledgeTotal;
    }

    public void setPersonalKnowledgeTotal(int personalKnowledgeTotal) {
        // Negative totals are clamped, e.g. -3 is stored as 0; usageCount and authorGrade have no
        // such clamp.
        this.personalKnowledgeTotal = Math.max(personalKnowledgeTotal, 0);
    }

    /**
     * Adds each item's getDocNum to the stored total rather than replacing it; with a total of 2
     * and items holding 3 and 4 documents the result is 9, and with an empty list it is just the
     * total.
     */
    public int getPersonalKnowledgeContentCount() {
        int total = personalKnowledgeTotal;
        for (KnowledgeItem item : personalKnowledge) {
            total += item.getDocNum();
        }
        return total;
    }

    public List<KnowledgeItem> getCompanyKnowledge() {
        return companyKnowledge;
    }

    public void setCompanyKnowledge(List<KnowledgeItem> companyKnowledge) {
        this.companyKnowledge = companyKnowledge == null
                ? new ArrayList<KnowledgeItem>()
                : companyKnowledge;
    }

    public int getCompanyKnowledgeTotal() {
        return companyKnowledgeTotal;
    }

    public void setCompanyKnowledgeTotal(int companyKnowledgeTotal) {
        this.companyKnowledgeTotal = Math.max(companyKnowledgeTotal, 0);
    }

    /**
     * Same sum as the personal count but over the company list and companyKnowledgeTotal, e.g.
     * total 0 with one item of 5 documents gives 5.
     */
    public int getCompanyKnowledgeContentCount() {
        int total = companyKnowledgeTotal;
        for (KnowledgeItem item : companyKnowledge) {
            total += item.getDocNum();
        }
        return total;
    }

    public List<String> getProfileTabs() {
        return profileTabs;
    }

    public void setProfileTabs(List<String> profileTabs) {
        // Keeps a non-null list by reference and swaps null for a new empty list.
        this.profileTabs = profileTabs == null ? new ArrayList<String>() : profileTabs;
    }

    public String getMonthlyPerformance() {
        return monthlyPerformance;
    }

    public void setMonthlyPerformance(String monthlyPerformance) {
        this.monthlyPerformance = monthlyPerformance == null ? "" : monthlyPerformance;
    }

    public int getAuthorGrade() {
        return authorGrade;
    }

    public void setAuthorGrade(int authorGrade) {
        this.authorGrade = authorGrade;
    }

    public String getAuthorGradeText() {
        return authorGradeText;
    }

    public void setAuthorGradeText(String authorGradeText) {
        this.authorGradeText = authorGradeText == null ? "" : authorGradeText;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public int getUsageCount() {
        return usageCount;
    }

    public void setUsageCount(int usageCount) {
        // Stored as given, so negative counts are not clamped.
        this.usageCount = usageCount;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        // A plain flag with no link to canExpandDesc; nothing here sets it except this setter.
        this.expanded = expanded;
    }
}
