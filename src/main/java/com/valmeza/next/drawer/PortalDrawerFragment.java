/*
 * Builds the side drawer: a user card, a "my expert" shortcut, server-supplied quick entries,
 * recent chat groups, and a paged expert list filtered by city, industry and keyword. Every
 * network call is queued on one single-thread executor, so the calls run strictly one after
 * another. Each call posts its result back through mainHandler and discards it if the view binding
 * has already been cleared. The host calls setCallback before any interaction and onDrawerOpened
 * to refresh account data. It calls syncLocatedCity to apply the device's city and
 * releaseNavigationLock when it regains focus. Skill list replies are matched against the
 * skillsRequest counter, so a reply to an older filter never overwrites a newer one.
 */
package com.valmeza.next.drawer;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.valmeza.next.R;
import com.valmeza.next.api.ChatApi;
import com.valmeza.next.api.DictionaryApi;
import com.valmeza.next.api.SkillApi;
import com.valmeza.next.api.UserApi;
import com.valmeza.next.config.AppConstants;
import com.valmeza.next.databinding.FragmentPortalDrawerBinding;
import com.valmeza.next.databinding.ItemDrawerHistoryBinding;
import com.valmeza.next.databinding.ItemDrawerQuickEntryBinding;
import com.valmeza.next.location.LocationHelper;
import com.valmeza.next.model.CityItem;
import com.valmeza.next.model.IndustryItem;
import com.valmeza.next.model.NavigationEntry;
import com.valmeza.next.model.PublicSkill;
import com.valmeza.next.model.SkillListResult;
import com.valmeza.next.network.ApiClient;
import com.valmeza.next.session.SessionManager;
import com.valmeza.next.session.UserSession;
import com.valmeza.next.util.ChatTimeUtils;
import com.valmeza.next.util.CityNormalizer;
import com.valmeza.next.util.H5UrlBuilder;
import com.valmeza.next.util.JsonReader;
import com.valmeza.next.webview.CrmWebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 侧边抽屉：用户卡片、我的专家、快捷入口、历史会话、按城市 / 行业 / 关键词筛选的专家列表。
 * 网络请求在单线程上依次执行，结果回到主线程，视图已销毁时丢弃。
 */
public class PortalDrawerFragment extends Fragment {

    /**
     * Actions the host performs for the drawer; quick entries are the only case where the fragment
     * itself starts a screen (CrmWebViewActivity).
     */
    public interface Callback {
        void onCloseDrawer();

        void onCloseDrawer(boolean animated);

        void onSkillSelected(long skillId);

        void onRequireLogin();

        void onOpenProfile();

        void onOpenKnowledgeSkills();

        void onLocatedCityChanged();
    }

    /**
     * One worker thread, so tasks run in submission order. A dictionary fetch queued before a
     * location lookup therefore finishes and posts first. It is shut down in onDestroy rather than
     * onDestroyView, so it outlives view recreation.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Every page loaded so far for the current filter; the adapter is always handed a new
     * ArrayList copy of it.
     */
    private final List<PublicSkill> skills = new ArrayList<>();
    /**
     * Filled only by loadDictionaries on the main thread; cityIndex and industryIndex point into
     * these lists.
     */
    private final List<CityItem> cities = new ArrayList<>();
    private final List<IndustryItem> industries = new ArrayList<>();

    private FragmentPortalDrawerBinding binding;
    private Callback callback;
    private SessionManager sessionManager;
    private SkillApi skillApi;
    private DictionaryApi dictionaryApi;
    private UserApi userApi;
    private ChatApi chatApi;
    private DrawerSkillAdapter skillAdapter;

    /** Index into cities / industries; -1 means no filter. */
    private int cityIndex = -1;
    private int industryIndex = -1;
    /**
     * Trimmed search text; empty means no keyword filter and also hides the clear button in
     * renderFilters.
     */
    private String keyword = "";
    /**
     * Last page number whose result was applied; the next load-more asks for loadedPage + 1.
     */
    private int loadedPage;
    /**
     * Starts false, so tapping load-more does nothing until a first page has loaded successfully.
     */
    private boolean hasMore;
    /**
     * Blocks load-more while a request is in flight; a reset load ignores it and supersedes the
     * running request.
     */
    private boolean loadingSkills;
    /** Incremented per skills request; only the latest request's result is applied. */
    private int skillsRequest;
    /** Set when a tap opens another screen; released in the host's onResume, so double taps open one. */
    private boolean navigationLocked;

    /**
     * May stay null; every use below checks for null first.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Created here and set to null in onDestroyView; each posted async result checks binding
        // == null before touching views.
        binding = FragmentPortalDrawerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The session manager must come first: the ApiClient is built from it, and the render
        // calls at the end read it.
        sessionManager = SessionManager.getInstance(requireContext());
        ApiClient apiClient = ApiClient.getInstance(sessionManager);
        skillApi = new SkillApi(apiClient);
        dictionaryApi = new DictionaryApi(apiClient);
        userApi = new UserApi(apiClient);
        chatApi = new ChatApi(apiClient);

        skillAdapter = new DrawerSkillAdapter();
        skillAdapter.setListener(new DrawerSkillAdapter.Listener() {
            @Override
            public void onSkillClick(@NonNull PublicSkill item) {
                // Items whose resolved id is not positive are not clickable.
                if (callback != null && item.getResolvedId() > 0) {
                    callback.onSkillSelected(item.getResolvedId());
                }
            }

            @Override
            public void onExpandClick(@NonNull PublicSkill item) {
                // Flips the flag on the shared item, then resubmits a fresh copy of the whole list
                // to the adapter.
                item.setExpanded(!item.isExpanded());
                skillAdapter.submitList(new ArrayList<>(skills));
            }
        });
        binding.rvDrawerSkills.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvDrawerSkills.setAdapter(skillAdapter);

        binding.layoutUserCard.setOnClickListener(v -> {
            if (callback == null) return;
            // The login prompt is not guarded by the navigation lock, so it can be reopened at any
            // time.
            if (!sessionManager.isLoggedIn()) {
                callback.onRequireLogin();
            } else if (lockNavigation()) {
                callback.onOpenProfile();
            }
        });
        binding.layoutMyAgent.setOnClickListener(v -> openMyAgent());
        binding.layoutCreateExpert.setOnClickListener(v -> {
            if (callback != null && lockNavigation()) callback.onOpenKnowledgeSkills();
        });
        binding.btnCityFilter.setOnClickListener(v -> openCitySelector());
        binding.btnIndustryFilter.setOnClickListener(v -> openIndustrySelector());
        // loadSkills(false) returns at once while a load is running or when hasMore is false.
        binding.tvLoadMore.setOnClickListener(v -> loadSkills(false));
        binding.tvSkillSearchClear.setOnClickListener(v -> {
            // Clearing the field and running search("") reloads page 1 without a keyword.
            binding.etSkillSearch.setText("");
            search("");
        });
        binding.etSkillSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts both the IME search action and a hardware Enter key; returning true consumes
            // the event.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search(v.getText().toString());
                return true;
            }
            return false;
        });
        binding.tvNotifyClose.setOnClickListener(v -> {
            // The dismissal is stored in the session, so renderUserCard keeps the banner hidden
            // from then on.
            sessionManager.dismissViewNotify();
            binding.layoutViewNotify.setVisibility(View.GONE);
        });
        binding.tvNotifyAction.setOnClickListener(v -> {
            if (callback != null && lockNavigation()) callback.onOpenProfile();
        });

        // Renders from cached session data first; the filters show "All" until the dictionaries
        // arrive.
        renderUserCard();
        renderFilters();
        loadPublicData();
    }

    /** Like the host screen, loads nothing before the privacy policy is accepted. */
    private void loadPublicData() {
        // Dictionaries are fetched only when both lists are empty. The skills list is refetched
        // whenever it is empty and idle, including after a load that returned no items.
        if (!sessionManager.isPrivacyAgreed()) return;
        if (cities.isEmpty() && industries.isEmpty()) loadDictionaries();
        if (skills.isEmpty() && !loadingSkills) loadSkills(true);
    }

    /** Refreshes everything that depends on the login: user card, my agent, entries, history. */
    public void onDrawerOpened() {
        // The host may call this before the view exists or after it is destroyed; it does nothing
        // then.
        if (binding == null) return;
        renderUserCard();
        loadAccountData();
        loadPublicData();
    }

    /**
     * Until this runs, every action guarded by lockNavigation is ignored.
     */
    public void releaseNavigationLock() {
        navigationLocked = false;
    }

    /**
     * Locates the device and looks up its city. A city other than the cached one is saved, becomes
     * the city filter and is reported through onLocatedCityChanged.
     */
    public void syncLocatedCity() {
        if (binding == null) return;
        // loadPublicData queues the dictionary fetch before the location lookup is queued. On the
        // single executor its post therefore runs first, and cities is filled by the time the
        // located city is matched.
        loadPublicData();
        new LocationHelper(requireContext()).requestLocation((lat, lng) -> {
            // Null coordinates mean no permission, no enabled provider or a timeout; the cached
            // city is left as it is.
            if (lat == null || lng == null) return;
            executor.execute(() -> {
                String cityName;
                try {
                    // A network call on the executor thread; any failure drops the update
                    // silently.
                    cityName = dictionaryApi.getCityByLocation(lat, lng);
                } catch (Exception e) {
                    return;
                }
                // Both names go through CityNormalizer.normalize, so only a city that still
                // differs after normalization counts as a change.
                if (TextUtils.isEmpty(cityName)
                        || CityNormalizer.normalize(cityName).equals(CityNormalizer.normalize(sessionManager.getCachedCityName()))) {
                    return;
                }
                // Saved from the background thread before the view check, so the cache updates
                // even if the view is gone by the time the post runs.
                sessionManager.saveCachedCityName(cityName);
                mainHandler.post(() -> {
                    if (binding == null) return;
                    CityItem located = CityNormalizer.findCityByName(cities, cityName);
                    // If the city is not in the dictionary, the filter stays unchanged, but the
                    // host is still notified of the new city.
                    if (located != null) {
                        cityIndex = cities.indexOf(located);
                        renderFilters();
                        loadSkills(true);
                    }
                    if (callback != null) callback.onLocatedCityChanged();
                });
            });
        });
    }

    /**
     * Returns true once and false for every call after that, until releaseNavigationLock clears
     * the flag.
     */
    private boolean lockNavigation() {
        if (navigationLocked) return false;
        navigationLocked = true;
        return true;
    }

    private void openMyAgent() {
        if (callback == null) return;
        if (!sessionManager.isLoggedIn()) {
            callback.onRequireLogin();
        } else if (sessionManager.hasOwnSkill() && sessionManager.getCachedOwnSkillId() > 0) {
            callback.onSkillSelected(sessionManager.getCachedOwnSkillId());
        } else if (lockNavigation()) {
            callback.onOpenKnowledgeSkills();
        }
    }

    /**
     * Reads only cached session data and makes no network call, so it is cheap to run on every
     * drawer open.
     */
    private void renderUserCard() {
        UserSession session = sessionManager.getSession();
        boolean loggedIn = sessionManager.isLoggedIn();
        // When logged out, the name slot shows the login prompt string, and the avatar letter
        // below is its first character.
        String name = loggedIn ? session.getUserName() : getString(R.string.drawer_login_now);
        binding.tvUserName.setText(name);
        binding.tvUserId.setText(loggedIn ? getString(R.string.profile_id_format, String.valueOf(session.getUserId())) : "");
        binding.tvUserId.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // The first UTF-16 character of the name, e.g. "张三" gives "张"; an empty name gives an
        // empty letter.
        binding.tvUserAvatar.setText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1));
        // The image replaces the letter only when logged in with a non-empty avatar URL.
        boolean hasAvatar = loggedIn && !TextUtils.isEmpty(session.getAvatarUrl());
        binding.ivUserAvatar.setVisibility(hasAvatar ? View.VISIBLE : View.GONE);
        binding.tvUserAvatar.setVisibility(hasAvatar ? View.GONE : View.VISIBLE);
        if (hasAvatar) {
            Glide.with(this).load(session.getAvatarUrl()).placeholder(R.drawable.bg_drawer_avatar)
                    .circleCrop().into(binding.ivUserAvatar);
        }
        // The banner shows only when logged in, the subscribe status is not 1, and the user has
        // not dismissed it.
        binding.layoutViewNotify.setVisibility(loggedIn && session.getSubscribeStatus() != 1
                && !sessionManager.isViewNotifyDismissed() ? View.VISIBLE : View.GONE);
        renderMyAgent();
        // When logged in, existing entries and history stay on screen until loadAccountData
        // replaces them.
        if (!loggedIn) {
            binding.layoutQuickEntries.removeAllViews();
            binding.layoutQuickEntries.setVisibility(View.GONE);
            binding.layoutHistoryGroups.removeAllViews();
            binding.layoutHistorySection.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the cached own-skill avatar. loadAccountData refreshes that cache and calls this again.
     */
    private void renderMyAgent() {
        boolean own = sessionManager.isLoggedIn() && sessionManager.hasOwnSkill();
        String avatar = sessionManager.getCachedOwnSkillAvatar();
        boolean showAvatar = own && !TextUtils.isEmpty(avatar);
        binding.ivMyAgentAvatar.setVisibility(showAvatar ? View.VISIBLE : View.GONE);
        binding.tvMyAgentFallback.setVisibility(showAvatar ? View.GONE : View.VISIBLE);
        if (showAvatar) {
            Glide.with(this).load(avatar).placeholder(R.drawable.bg_avatar_circle).circleCrop()
                    .into(binding.ivMyAgentAvatar);
        }
    }

    private void renderFilters() {
        // Bounds checks mean an index outside the current lists shows "All" instead of throwing.
        binding.tvCityValue.setText(cityIndex >= 0 && cityIndex < cities.size()
                ? cities.get(cityIndex).getName() : getString(R.string.drawer_filter_all));
        binding.tvIndustryValue.setText(industryIndex >= 0 && industryIndex < industries.size()
                ? industries.get(industryIndex).getName() : getString(R.string.drawer_filter_all));
        binding.tvSkillSearchClear.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
    }

    private void loadAccountData() {
        if (!sessionManager.isLoggedIn()) return;
        // The three calls are independent: a failure in one leaves the others' results intact, and
        // one post renders all three.
        executor.execute(() -> {
            PublicSkill own = null;
            List<NavigationEntry> entries = new ArrayList<>();
            List<JsonObject> groups = new ArrayList<>();
            try {
                own = userApi.getMySkillInfo();
                // A null reply clears the cached own skill, while an exception keeps the cache
                // unchanged.
                if (own == null) {
                    sessionManager.saveNoOwnSkill();
                } else {
                    sessionManager.saveOwnSkill(own.getResolvedId(), own.getAvatar());
                }
            } catch (Exception ignored) {
                // 保留缓存的“我的专家”
            }
            try {
                entries = userApi.getNavigationList();
            } catch (Exception ignored) {
                // 无快捷入口
            }
            try {
                // Only page 1 of history is fetched, limited to HISTORY_PAGE_SIZE groups.
                groups = chatApi.getExpertDialogueRecordGroups(sessionManager.getSession().getUserId(), 1,
                        AppConstants.HISTORY_PAGE_SIZE);
            } catch (Exception ignored) {
                // 无历史会话
            }
            // Copied into final locals because the lambda cannot capture the reassigned variables.
            final List<NavigationEntry> finalEntries = entries;
            final List<JsonObject> finalGroups = groups;
            mainHandler.post(() -> {
                if (binding == null) return;
                renderMyAgent();
                renderQuickEntries(finalEntries);
                renderHistory(finalGroups);
            });
        });
    }

    private void renderQuickEntries(List<NavigationEntry> entries) {
        // Rebuilds every row from scratch on each call, and hides the section when the list is
        // empty.
        binding.layoutQuickEntries.removeAllViews();
        binding.layoutQuickEntries.setVisibility(entries.isEmpty() ? View.GONE : View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        for (NavigationEntry entry : entries) {
            ItemDrawerQuickEntryBinding item = ItemDrawerQuickEntryBinding.inflate(inflater, binding.layoutQuickEntries, false);
            item.tvLabel.setText(entry.getTitle());
            GradientDrawable iconBg = new GradientDrawable();
            iconBg.setShape(GradientDrawable.OVAL);
            // A missing or malformed colour falls back to the fixed default in parseColor.
            iconBg.setColor(parseColor(entry.getIconColor()));
            item.layoutIcon.setBackground(iconBg);
            if (!TextUtils.isEmpty(entry.getIcon())) {
                // The icon is loaded only when a URL is present.
                Glide.with(this).load(entry.getIcon()).into(item.ivIcon);
            }
            // Each row captures its own entry, so a tap opens that entry.
            item.getRoot().setOnClickListener(v -> openEntry(entry));
            binding.layoutQuickEntries.addView(item.getRoot());
        }
    }

    /** link wins over url; relative paths go to the H5 host with app and token appended. */
    private void openEntry(NavigationEntry entry) {
        String target = TextUtils.isEmpty(entry.getLink()) ? entry.getUrl() : entry.getLink();
        // Short-circuit order: an entry with neither link nor url returns before taking the lock,
        // so it cannot block later taps.
        if (TextUtils.isEmpty(target) || !lockNavigation()) return;
        CrmWebViewActivity.start(requireContext(),
                H5UrlBuilder.appendNavigationParams(target, sessionManager.getRawToken()), entry.getTitle());
        // Closes the drawer without animation after the web screen has been started.
        if (callback != null) callback.onCloseDrawer(false);
    }

    private void renderHistory(List<JsonObject> groups) {
        binding.layoutHistoryGroups.removeAllViews();
        binding.layoutHistorySection.setVisibility(groups.isEmpty() ? View.GONE : View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        // Dividers go on every row except the last, e.g. with 3 groups, rows 0 and 1 get one.
        for (int i = 0; i < groups.size(); i++) {
            JsonObject group = groups.get(i);
            // A missing skill_id reads as 0, and the click handler below then ignores the row.
            final long skillId = JsonReader.readLong(group, "skill_id", 0L);
            ItemDrawerHistoryBinding item = ItemDrawerHistoryBinding.inflate(inflater, binding.layoutHistoryGroups, false);
            String title = JsonReader.readString(group, "skill_name");
            // Falls back to the message content when skill_name is empty.
            item.tvHistoryTitle.setText(title.isEmpty() ? JsonReader.readString(group, "content") : title);
            item.tvHistoryDate.setText(ChatTimeUtils.formatChatTime(JsonReader.readString(group, "created_at")));
            item.viewHistoryDivider.setVisibility(i == groups.size() - 1 ? View.GONE : View.VISIBLE);
            item.getRoot().setOnClickListener(v -> {
                if (callback != null && skillId > 0) callback.onSkillSelected(skillId);
            });
            binding.layoutHistoryGroups.addView(item.getRoot());
        }
    }

    private void loadDictionaries() {
        executor.execute(() -> {
            List<CityItem> cityList = new ArrayList<>();
            List<IndustryItem> industryList = new ArrayList<>();
            // The two fetches run in sequence on the worker thread; a failed one leaves its list
            // empty.
            try {
                cityList = dictionaryApi.getCityList();
            } catch (Exception ignored) {
                // 城市筛选只剩“全部”
            }
            try {
                industryList = dictionaryApi.getIndustryList();
            } catch (Exception ignored) {
                // 行业筛选只剩“全部”
            }
            final List<CityItem> finalCities = cityList;
            final List<IndustryItem> finalIndustries = industryList;
            mainHandler.post(() -> {
                if (binding == null) return;
                // The contents are replaced in place and the indices are not reset; renderFilters
                // bounds-checks them.
                cities.clear();
                cities.addAll(finalCities);
                industries.clear();
                industries.addAll(finalIndustries);
                renderFilters();
            });
        });
    }

    private void openCitySelector() {
        // Position 0 in the sheet is "All" and city i sits at i + 1. So cityIndex -1 maps to
        // selection 0, and picking position 3 sets cityIndex to 2.
        ArrayList<String> names = new ArrayList<>();
        names.add(getString(R.string.drawer_filter_all));
        for (CityItem city : cities) names.add(city.getName());
        FilterSelectorBottomSheet selector = FilterSelectorBottomSheet.newInstance(
                getString(R.string.drawer_select_city), getString(R.string.drawer_search_city), names, cityIndex + 1);
        // Any pick, even the current one, reloads page 1.
        selector.setCallback(index -> {
            cityIndex = index - 1;
            renderFilters();
            loadSkills(true);
        });
        selector.show(getChildFragmentManager(), "drawer_city");
    }

    private void openIndustrySelector() {
        // Same "All" offset as the city selector: industryIndex + 1 is the sheet position.
        ArrayList<String> names = new ArrayList<>();
        names.add(getString(R.string.drawer_filter_all));
        for (IndustryItem industry : industries) names.add(industry.getName());
        FilterSelectorBottomSheet selector = FilterSelectorBottomSheet.newInstance(
                getString(R.string.drawer_select_industry), getString(R.string.drawer_search_industry), names, industryIndex + 1);
        selector.setCallback(index -> {
            industryIndex = index - 1;
            renderFilters();
            loadSkills(true);
        });
        selector.show(getChildFragmentManager(), "drawer_industry");
    }

    private void search(String text) {
        // Null becomes "" and spaces are trimmed, e.g. "  shoes " becomes "shoes".
        keyword = text == null ? "" : text.trim();
        renderFilters();
        loadSkills(true);
    }

    /** reset loads page 1 and replaces the list; otherwise the next page is appended. */
    private void loadSkills(final boolean reset) {
        // A reset skips this guard, so a filter change starts at once; the older in-flight reply
        // is later dropped by the request check.
        if (!reset && (loadingSkills || !hasMore)) return;
        loadingSkills = true;
        // Captured per request and compared on the main thread to detect replies that have been
        // superseded.
        final int request = ++skillsRequest;
        // E.g. with loadedPage 2, a load-more asks for page 3.
        final int page = reset ? 1 : loadedPage + 1;
        // Filter ids are resolved on the main thread when the request is made, with 0 meaning no
        // filter. The city uses getResolvedId and the industry uses getId.
        final long cityId = cityIndex >= 0 && cityIndex < cities.size() ? cities.get(cityIndex).getResolvedId() : 0L;
        final long industryId = industryIndex >= 0 && industryIndex < industries.size() ? industries.get(industryIndex).getId() : 0L;
        final String query = keyword;
        binding.tvSkillsStatus.setVisibility(View.VISIBLE);
        binding.tvSkillsStatus.setText(R.string.drawer_skills_loading);
        binding.tvLoadMore.setVisibility(View.GONE);
        executor.execute(() -> {
            SkillListResult result = null;
            try {
                result = skillApi.getPublicSkillList(cityId, industryId, page, AppConstants.SKILLS_PAGE_SIZE, query);
            } catch (Exception ignored) {
                // 显示加载失败
            }
            final SkillListResult finalResult = result;
            mainHandler.post(() -> {
                // A superseded reply is dropped entirely and leaves loadingSkills set for the
                // newer request still running.
                if (request != skillsRequest) return;
                // Cleared before the binding check, so a destroyed view does not leave the flag
                // set for the next load.
                loadingSkills = false;
                if (binding == null) return;
                if (finalResult == null) {
                    // On failure the current list stays. Load-more reappears only if the last
                    // successful page said more exist, which allows a retry.
                    binding.tvSkillsStatus.setText(R.string.drawer_skills_failed);
                    binding.tvLoadMore.setVisibility(hasMore ? View.VISIBLE : View.GONE);
                    return;
                }
                if (reset) skills.clear();
                skills.addAll(finalResult.getList());
                loadedPage = page;
                // E.g. total 25 with 10 items per page: after two pages, 20 < 25 keeps paging on.
                // An empty page stops paging even if the total says more exist.
                hasMore = skills.size() < finalResult.getTotal() && !finalResult.getList().isEmpty();
                skillAdapter.submitList(new ArrayList<>(skills));
                // The empty-state text is set every time but shown only when the list is empty.
                binding.tvSkillsStatus.setText(R.string.drawer_skills_empty);
                binding.tvSkillsStatus.setVisibility(skills.isEmpty() ? View.VISIBLE : View.GONE);
                binding.tvLoadMore.setVisibility(hasMore ? View.VISIBLE : View.GONE);
            });
        });
    }

    /**
     * Any exception from Color.parseColor, including a null or malformed value, yields the fixed
     * fallback colour.
     */
    private static int parseColor(String value) {
        try {
            return Color.parseColor(value);
        } catch (Exception e) {
            return Color.parseColor("#5B67F1");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posted results still in the queue see null here and skip rendering.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Interrupts the running task and discards queued ones; their posts, if any, find binding
        // already null.
        executor.shutdownNow();
    }
}
