/*
 * Lets the user pick a province, then a city, then a district from a region tree that each view
 * reads from an asset JSON file when it is built. The chosen array holds one region per level.
 * Choosing on a level clears every level below it and moves to the next one, and showLevel refills
 * the single shared list with the children of the region chosen one level up and recolours the
 * tabs. setPickerType limits how many levels count, and setPreData preselects regions by name. The
 * confirm button reaches the listener only once every counted level is chosen.
 */
package com.dl.common.address;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dl.common.R;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks a province, a city and a district, one level after the other, from the region list
 * shipped in assets/common_region.json (names with the region codes the server uses). The tabs
 * above the list go back to a level; the confirm button hands on the names and codes.
 */
public class AddressPickerView extends LinearLayout {
    private static final String REGION_FILE = "common_region.json";
    /**
     * Fixed number of levels and tabs; the picker type only lowers levels, never the array sizes.
     */
    private static final int LEVELS = 3;

    private final List<Region> provinces;
    /**
     * The region chosen on each level, null where none is.
     */
    private final Region[] chosen = new Region[LEVELS];
    private final TextView[] tabs = new TextView[LEVELS];
    private final RegionAdapter adapter = new RegionAdapter();
    /**
     * How many levels are picked (3 for picker type 0).
     */
    private int levels = LEVELS;
    /**
     * The level the list currently shows, kept within 0..levels-1 by setPickerType; it decides
     * which chosen slot a tap writes.
     */
    private int level;
    private OnAddressPickerSureListener sureListener;

    public AddressPickerView(Context context) {
        this(context, null);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.common_address_picker, this);
        // A missing asset throws here, so the view cannot be created without the region file.
        provinces = loadRegions(context);
        tabs[0] = findViewById(R.id.common_address_province);
        tabs[1] = findViewById(R.id.common_address_city);
        tabs[2] = findViewById(R.id.common_address_area);
        for (int i = 0; i < LEVELS; i++) {
            // A copy of i, since the lambda needs an effectively final value.
            final int tabLevel = i;
            tabs[i].setOnClickListener(v -> {
                // a level opens once the one above it is chosen
                if (tabLevel == 0 || chosen[tabLevel - 1] != null) {
                    showLevel(tabLevel);
                }
            });
        }
        findViewById(R.id.common_address_sure).setOnClickListener(v -> sure());
        RecyclerView list = findViewById(R.id.common_address_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Starts on the province list with nothing chosen, so every tab shows the placeholder
        // text.
        showLevel(0);
    }

    /**
     * 0 picks province, city and district; 1 province and city; 2 the province only.
     */
    public void setPickerType(int type) {
        // Clamps the count to 1..3: type 0 gives 3, type 1 gives 2, type 2 or more gives 1, and a
        // negative type still gives 3.
        levels = Math.max(1, Math.min(LEVELS, LEVELS - type));
        for (int i = 0; i < LEVELS; i++) {
            tabs[i].setVisibility(i < levels ? VISIBLE : GONE);
        }
        // Keeps the shown level inside the new range; picks below it stay in the array, but name,
        // code and sure ignore levels past levels.
        showLevel(Math.min(level, levels - 1));
    }

    /**
     * Starts from the given names; a name not found leaves its level and those below open.
     */
    public void setPreData(String province, String city, String district) {
        String[] names = {province, city, district};
        List<Region> options = provinces;
        // Level shown at the end: one past the deepest matched level, capped at the last counted
        // level. With three levels and all names found it ends at 2; if only the province matches
        // it ends at 1.
        int open = 0;
        // Clears earlier picks so that a partial match leaves nothing stale below the break.
        Arrays.fill(chosen, null);
        for (int i = 0; i < levels; i++) {
            chosen[i] = find(options, names[i]);
            if (chosen[i] == null) {
                break;
            }
            open = Math.min(i + 1, levels - 1);
            // The next name is looked up only among the children of this match; null children make
            // find return null.
            options = chosen[i].children;
        }
        showLevel(open);
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        sureListener = listener;
    }

    private void sure() {
        // The first unchosen counted level gets a warning toast and is shown, and the listener is
        // not called.
        for (int i = 0; i < levels; i++) {
            if (chosen[i] == null) {
                ToastUtil.warn("请选择完整的地区");
                showLevel(i);
                return;
            }
        }
        if (sureListener != null) {
            // Levels beyond the picker type pass empty strings for both name and code.
            sureListener.onSureClick(name(0), name(1), name(2), code(0), code(1), code(2));
        }
    }

    /**
     * Called from a list tap; deeper picks are cleared because they belonged to the previous
     * parent.
     */
    private void choose(Region region) {
        chosen[level] = region;
        for (int i = level + 1; i < LEVELS; i++) {
            chosen[i] = null;
        }
        // On the last counted level this stays on the same level, so the list only redraws with
        // the new pick highlighted.
        showLevel(Math.min(level + 1, levels - 1));
    }

    private void showLevel(int newLevel) {
        level = newLevel;
        // Level 0 lists the provinces; deeper levels list the children of the pick one level up,
        // or an empty list when there is none.
        adapter.regions = newLevel == 0 ? provinces : childrenOf(chosen[newLevel - 1]);
        adapter.notifyDataSetChanged();
        for (int i = 0; i < LEVELS; i++) {
            // All three tabs are updated, hidden ones included.
            tabs[i].setText(chosen[i] != null ? chosen[i].name : "请选择");
            tabs[i].setTextColor(ContextCompat.getColor(getContext(), i == newLevel ? R.color.common_main : R.color.common_text));
        }
    }

    private String name(int i) {
        return i < levels && chosen[i] != null ? chosen[i].name : "";
    }

    private String code(int i) {
        return i < levels && chosen[i] != null ? chosen[i].code : "";
    }

    private static List<Region> childrenOf(Region region) {
        return region == null || region.children == null ? new ArrayList<>() : region.children;
    }

    private static Region find(List<Region> regions, String name) {
        if (regions != null && name != null) {
            for (Region region : regions) {
                // Exact, case-sensitive comparison; the first region with that name is returned.
                if (region.name.equals(name)) {
                    return region;
                }
            }
        }
        return null;
    }

    private static List<Region> loadRegions(Context context) {
        // Parses the asset as UTF-8 into the Region tree with Gson; try-with-resources closes the
        // reader.
        try (Reader reader = new InputStreamReader(context.getAssets().open(REGION_FILE), Charset.forName("UTF-8"))) {
            return new Gson().fromJson(reader, new TypeToken<List<Region>>() {
            }.getType());
        } catch (IOException e) {
            // An unreadable asset becomes an unchecked exception, so the constructor fails.
            throw new IllegalStateException("missing assets/" + REGION_FILE, e);
        }
    }

    /**
     * A province, city or district, with its code and the regions inside it.
     */
    private static class Region {
        /**
         * Filled by Gson from the JSON keys of the same names; children may be null, which
         * childrenOf and find handle.
         */
        String code;
        String name;
        List<Region> children;
    }

    /**
     * Lists the regions of the shown level; showLevel swaps regions and calls
     * notifyDataSetChanged.
     */
    private class RegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Region> regions = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView item = new TextView(parent.getContext());
            // 12 dp of padding, converted to pixels for the screen density.
            int padding = DisplayUtil.dp2px(parent.getContext(), 12);
            item.setPadding(padding, padding, padding, padding);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An empty anonymous subclass, since ViewHolder is abstract.
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Region region = regions.get(position);
            TextView item = (TextView) holder.itemView;
            item.setText(region.name);
            // Highlights the row whose region is the pick on the shown level, compared by
            // identity.
            item.setTextColor(ContextCompat.getColor(getContext(),
                    region == chosen[level] ? R.color.common_main : R.color.common_text));
            // The tap writes into the chosen slot of the level that was shown when it was tapped.
            item.setOnClickListener(v -> choose(region));
        }

        @Override
        public int getItemCount() {
            return regions.size();
        }
    }

    /**
     * Receives names and codes in province, city, district order; unused levels arrive as empty
     * strings.
     */
    public interface OnAddressPickerSureListener {
        void onSureClick(String province, String city, String district,
                         String provinceId, String cityId, String districtId);
    }
}
