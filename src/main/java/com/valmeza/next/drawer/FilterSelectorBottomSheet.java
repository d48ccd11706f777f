/*
 * Shows a single-choice list of strings in a bottom sheet with a title, a search box and an empty
 * hint. newInstance packs the title, hint, options and selected index into the arguments, and
 * onViewCreated reads them back. Each edit of the search text reruns applyFilter, which rebuilds
 * visible, the list of original indices the adapter draws from. A tapped row reports its original
 * index to the callback and closes the sheet. The callback lives only in a field, not in the
 * arguments, so setCallback is needed on each instance.
 */
package com.valmeza.next.drawer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valmeza.next.databinding.ItemDrawerFilterOptionBinding;
import com.valmeza.next.databinding.LayoutDrawerFilterSelectorBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选筛选面板（城市 / 行业）：标题、搜索框、选项列表。回调给出原列表中的下标，选中后关闭。
 */
public class FilterSelectorBottomSheet extends BottomSheetDialogFragment {

    /**
     * index is the position in the options list given to newInstance, not the row position in the
     * filtered list.
     */
    public interface Callback {
        void onOptionSelected(int index);
    }

    private static final String ARG_TITLE = "title";
    private static final String ARG_HINT = "hint";
    private static final String ARG_OPTIONS = "options";
    private static final String ARG_SELECTED = "selected";

    private Callback callback;
    private LayoutDrawerFilterSelectorBinding binding;
    /**
     * Indices into options that pass the current keyword, in their original order; adapter
     * position p shows options.get(visible.get(p)).
     */
    private final List<Integer> visible = new ArrayList<>();
    private List<String> options = new ArrayList<>();
    /**
     * -1 means nothing is selected; it is compared with original indices, so the check mark
     * follows its option through filtering.
     */
    private int selectedIndex = -1;

    @NonNull
    public static FilterSelectorBottomSheet newInstance(String title, String searchHint,
                                                        ArrayList<String> options, int selectedIndex) {
        FilterSelectorBottomSheet sheet = new FilterSelectorBottomSheet();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_HINT, searchHint);
        // A null list is stored as an empty one, so onViewCreated always finds a list.
        args.putStringArrayList(ARG_OPTIONS, options == null ? new ArrayList<String>() : options);
        args.putInt(ARG_SELECTED, selectedIndex);
        sheet.setArguments(args);
        return sheet;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = LayoutDrawerFilterSelectorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments an empty Bundle is used, so the defaults apply: no options, no
        // selection, and an empty title and hint.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ArrayList<String> list = args.getStringArrayList(ARG_OPTIONS);
        options = list == null ? new ArrayList<String>() : list;
        selectedIndex = args.getInt(ARG_SELECTED, -1);
        binding.tvFilterTitle.setText(args.getString(ARG_TITLE, ""));
        binding.etFilterSearch.setHint(args.getString(ARG_HINT, ""));
        binding.tvFilterClose.setOnClickListener(v -> dismiss());
        binding.rvFilterOptions.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvFilterOptions.setAdapter(adapter);
        binding.etFilterSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                applyFilter(s.toString());
            }
        });
        // visible starts empty, so this first pass fills it with every index and sets the empty
        // hint before anything is typed.
        applyFilter("");
    }

    /** Keeps options containing the keyword (trimmed, case-insensitive); blank keeps all. */
    private void applyFilter(String keyword) {
        // Example: " Bei " becomes "bei" and keeps "Beijing". A null option is matched as "", so
        // it is listed only while the keyword is blank.
        String key = keyword == null ? "" : keyword.trim().toLowerCase();
        visible.clear();
        for (int i = 0; i < options.size(); i++) {
            String name = options.get(i) == null ? "" : options.get(i);
            if (TextUtils.isEmpty(key) || name.toLowerCase().contains(key)) {
                visible.add(i);
            }
        }
        // A full refresh, because any number of rows may appear or vanish.
        adapter.notifyDataSetChanged();
        binding.tvFilterEmpty.setVisibility(visible.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private final RecyclerView.Adapter<OptionHolder> adapter = new RecyclerView.Adapter<OptionHolder>() {
        @NonNull
        @Override
        public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OptionHolder(ItemDrawerFilterOptionBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
            // Captured per bind; each filter change rebinds the rows, so a tap always reports the
            // index of the row as currently shown.
            final int index = visible.get(position);
            holder.binding.tvOptionName.setText(options.get(index));
            holder.binding.tvOptionCheck.setVisibility(index == selectedIndex ? View.VISIBLE : View.INVISIBLE);
            holder.binding.getRoot().setSelected(index == selectedIndex);
            holder.binding.getRoot().setOnClickListener(v -> {
                if (callback != null) {
                    callback.onOptionSelected(index);
                }
                // The sheet closes even when no callback is set.
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return visible.size();
        }
    };

    static final class OptionHolder extends RecyclerView.ViewHolder {
        final ItemDrawerFilterOptionBinding binding;

        OptionHolder(ItemDrawerFilterOptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped here and inflated again in
        // onCreateView.
        binding = null;
    }
}
